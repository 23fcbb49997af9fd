/*
 * Wraps a random-access source so each read and the close run inside a deadline that is entered
 * before the call and exited after it. If the deadline reports expiry on exit, an IOException from
 * the call is wrapped by the deadline's timeout exception. A call that completed normally becomes
 * a timeout exception with no cause. Every throwable then passes through sneakyThrow, so checked
 * exceptions escape without being declared.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class TimeoutSink implements RandomAccessSource {
    public final AsyncDeadline timeout;
    public final RandomAccessSource sink;

    public TimeoutSink(SocketDeadline deadline, InputSource source) {
        this.timeout = deadline;
        this.sink = source;
    }

    @Override
    public final void close() {
        try {
            AsyncDeadline deadline = this.timeout;
            Closeable closeable = this.sink;
            deadline.enter();
            try {
                try {
                    closeable.close();
                    Unit unit = Unit.INSTANCE;
                } catch (IOException e) {
                    // An expired deadline turns the IOException into a timeout exception that
                    // carries the IOException as its cause.
                    if (deadline.exit()) {
                        throw deadline.timeoutException(e);
                    }
                    throw e;
                }
            } catch (Throwable th) {
                // Errors and runtime exceptions from the call exit the deadline here before they
                // propagate.
                deadline.exit();
                throw th;
            }
            // Even a close that succeeded is reported as a timeout if the deadline expired
            // meanwhile.
            if (deadline.exit()) {
                throw deadline.timeoutException(null);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final TimeoutPolicy getStore() {
        return this.timeout;
    }

    @Override
    public final long readAt(long j, ByteWriter byteWriter) {
        try {
            // The destination is checked before the deadline is entered, so a null argument fails
            // outside the timed section.
            NullChecks.checkNotNullParameter("sink", byteWriter);
            AsyncDeadline deadline = this.timeout;
            RandomAccessSource source = this.sink;
            deadline.enter();
            long result;
            try {
                try {
                    // keeps the IOException handler compilable; the delegate may throw it undeclared
                    if (false) {
                        throw (IOException) null;
                    }
                    result = source.readAt(j, byteWriter);
                } catch (IOException e) {
                    if (deadline.exit()) {
                        throw deadline.timeoutException(e);
                    }
                    throw e;
                }
            } catch (Throwable th) {
                deadline.exit();
                throw th;
            }
            // A read that finished after expiry throws instead of returning its result.
            if (deadline.exit()) {
                throw deadline.timeoutException(null);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String toString() {
        return "AsyncTimeout.source(" + this.sink + ")";
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and the original throwable propagates as it
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
