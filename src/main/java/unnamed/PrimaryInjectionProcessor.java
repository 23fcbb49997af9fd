/*
 * Field processor that writes defaultRegistry, inherited from AnnotatedTypeRegistry, into each
 * PrimaryInjection field of the owner.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Sets the permission manager into the fields marked with {@link PrimaryInjection}.
 */
public final class PrimaryInjectionProcessor extends AnnotatedTypeRegistry<PrimaryInjection> {
    public PrimaryInjectionProcessor(Class<PrimaryInjection> cls, PermissionManager permissionManager, InjectorRegistry groupHolder) {
        super(cls, permissionManager, groupHolder);
    }

    @Override
    public final void processField(Object owner, Field field, PrimaryInjection annotation, BindingContext.Listener registry) {
        // Every marked field gets the same defaultRegistry object; InjectorHelper.setField does
        // the write.
        InjectorHelper.setField(owner, defaultRegistry, field);
    }
}
