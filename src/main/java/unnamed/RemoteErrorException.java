/*
 * A RemoteError subclass whose getErrorCode returns the inherited errorCode field.
 */
package unnamed;

public class RemoteErrorException extends RemoteError {
    @Override
    public final String getErrorCode() {
        return errorCode;
    }

    public RemoteErrorException(String str, String str2, String str3, Throwable th) {
        super(str, str2, str3, th);
    }
}
