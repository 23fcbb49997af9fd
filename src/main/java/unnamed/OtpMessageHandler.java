/*
 * Keeps the host entity it was given; the reference never changes after construction.
 */
package unnamed;

/**
 * Receiver of the OTP messages of an operation step; the notification of a message it has taken is
 * cancelled through its host's context (DispatchTask kind 1).
 */
public final class OtpMessageHandler {
    public final Entity host;

    public OtpMessageHandler(Entity host) {
        this.host = host;
    }
}
