/*
 * Runs one of two deferred actions chosen by kind: kind 0 closes the target as a Closeable, and
 * any other kind casts the target to Processor and passes it to its own process method. Any
 * throwable, checked ones included, is rethrown unchanged through sneakyThrow, since run cannot
 * declare checked exceptions.
 */
package unnamed;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    ((java.io.Closeable) (this.target)).close();
                    return;
                default:
                    Processor processor = (Processor) this.target;
                    processor.process(processor);
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
