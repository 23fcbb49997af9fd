/*
 * Cancellation exception that carries the handle of the cancelled job. It records no stack trace.
 * Two instances are equal when message, job and cause are all equal, and hashCode combines the
 * same three values.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient CancelHandle job;

    public JobCancellationException(String message, Throwable th, CancelHandle cancelHandle) {
        super(message);
        this.job = cancelHandle;
        // initCause is skipped for a null cause, which leaves the cause unset so that it can still
        // be initialised once later.
        if (th != null) {
            initCause(th);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException jobCancellationException = (JobCancellationException) other;
        return Intrinsics.areEqual(jobCancellationException.getMessage(), getMessage()) && Intrinsics.areEqual(jobCancellationException.job, this.job) && Intrinsics.areEqual(jobCancellationException.getCause(), getCause());
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // The Throwable constructor also calls this method, so every instance ends up with an
        // empty stack trace and skips the cost of capturing one.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String message = getMessage();
        // A null message fails here, so hashCode needs a non-null message even though equals
        // accepts null messages.
        Intrinsics.checkNotNull(message);
        // Example: a job hash of 2, a message hash of 1 and no cause give (2 + 1 * 31) * 31 + 0 =
        // 1023.
        int iHashCode = (this.job.hashCode() + (message.hashCode() * 31)) * 31;
        Throwable cause = getCause();
        return iHashCode + (cause != null ? cause.hashCode() : 0);
    }

    @Override // java.lang.Throwable
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
