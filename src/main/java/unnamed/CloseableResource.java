/*
 * Closes a wrapped resource according to kind. Kind 0 closes getResource() quietly. Any other kind
 * treats this object as a DeferredResource and closes what its supplier returns.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableResource implements Closeable {

    public final int kind;

    public CloseableResource(int kind) {
        this.kind = kind;
    }

    public abstract Closeable getResource();
    public abstract long getLength();

    @Override
    public final void close() {
        try {
            switch (kind) {
                case 0:
                    okhttp3.internal.Util.closeQuietly(getResource());
                    return;
                default:
                    ((Closeable) ((DeferredResource) this).supplier.get()).close();
                    return;
            }
        } catch (Throwable t) {
            // This lets a checked exception from close escape without being declared. The throw
            // keyword satisfies the compiler, because rethrow never returns.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
