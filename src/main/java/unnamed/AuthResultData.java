/*
 * Checked exception carrying an int errorCode next to its message; the code is fixed at
 * construction.
 */
package unnamed;

/**
 * Code and text of a fingerprint scanner event, passed to listeners and on as the error itself.
 */
public final class AuthResultData extends Exception {
    public final int errorCode;

    public AuthResultData(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
