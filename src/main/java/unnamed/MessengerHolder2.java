package unnamed;

/**
 * Holds one annotated Messenger field.
 */
public final class MessengerHolder2 {

    @TypedExtraAnnotation
    private Messenger messenger;

}
