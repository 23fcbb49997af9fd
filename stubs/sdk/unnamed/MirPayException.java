package unnamed;

/**
 * Stands in for the Mir Pay SDK's error (the SDK is served by no registry): its code and message.
 */
public final class MirPayException extends Exception {
    public final Code code;

    public MirPayException(Code code, String message) {
        super(message);
        this.code = code;
    }

    public enum Code {
        INTERNAL_ERROR
    }
}
