/*
 * Holds only a private messenger field, which is set from outside through its annotation.
 */
package unnamed;

/**
 * Server side of adding a card to Samsung Pay; the messenger is filled by injection.
 */
public final class SamsungPayCardRequest {

    @TypedExtraAnnotation
    private Messenger messenger;
}
