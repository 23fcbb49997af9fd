/*
 * Adds each permission named on a class's PermissionRequirement to groupHolder.permissions, which
 * is inherited from AnnotatedTypeRegistry.
 */
package unnamed;

/**
 * Collects the permissions a class requires ({@link PermissionRequirement} on the class) into the
 * group the permission manager requests.
 */
public final class PermissionRequirementProcessor extends AnnotatedTypeRegistry<PermissionRequirement> {
    public PermissionRequirementProcessor(Class<PermissionRequirement> cls, PermissionManager permissionManager, InjectorRegistry groupHolder) {
        super(cls, permissionManager, groupHolder);
    }

    @Override
    public final void processType(Class type, PermissionRequirement annotation, BindingContext.Listener registry) {
        // Names are added in their annotation order; an empty value adds nothing.
        for (String permission : annotation.value()) {
            groupHolder.permissions.add(permission);
        }
    }
}
