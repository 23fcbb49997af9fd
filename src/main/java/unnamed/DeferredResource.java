/*
 * Nothing is opened until read. Each getResource call asks the supplier again and returns whatever
 * it gives, with no caching here.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.io.Closeable;

/**
 * Resource whose stream is obtained from a supplier when it is read; closing closes that stream.
 */
public abstract class DeferredResource extends CloseableResource {
    public final Supplier<? extends Closeable> supplier;

    public DeferredResource(Supplier<? extends Closeable> supplier) {
        super(1);
        this.supplier = supplier;
    }

    @Override
    public Closeable getResource() {
        return supplier.get();
    }
}
