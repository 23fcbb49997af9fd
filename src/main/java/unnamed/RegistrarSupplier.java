/*
 * Supplier that returns the Firebase component registrar given at construction, exactly as stored,
 * possibly null.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

public final class RegistrarSupplier implements Supplier2 {
    public final ComponentRegistrar registrar;

    public RegistrarSupplier(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        return this.registrar;
    }
}
