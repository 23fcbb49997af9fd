/*
 * IOException carrying the error code for a reset stream.
 */
package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final StreamErrorCode errorCode;

    public StreamResetException(StreamErrorCode errorCode) {
        // The message is built first because the super call must come first, so the null check
        // follows it.
        super(Preconditions.stringPlus("stream was reset: ", errorCode));
        Preconditions.checkNotNullParameter("errorCode", errorCode);
        this.errorCode = errorCode;
    }
}
