/*
 * Renaming a constant changes the name that the local notification service receives.
 */
package unnamed;

/**
 * Events of an operation frame that its stage, its fields and the local notification service are
 * told about; the local notification service gets them by name.
 */
public enum FrameEvent {
    PAUSE,
    RESUME,
    STAGE_CHANGED,
    STAGE_ROLLBACK,
    RECEIVE_OTP,
    TRANSPORT_ERROR
}
