package unnamed;

/**
 * Holds one annotated MessengerClient field.
 */
public final class MessengerHolder2 {

    @TypedExtraAnnotation
    private MessengerClient messenger;

}
