/*
 * Registers user-facing permission messages declared by PermissionMessage annotations on types,
 * fields and methods. Each hook passes its element to registerMessages. That method resolves the
 * message string through the listener's Android context and stores it against one or more
 * permission codes in the shared PermissionMessageRegistry.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PermissionAnnotationHandler extends AnnotatedTypeRegistry<PermissionMessage> {
    /**
     * Receives every message; this class only writes entries and never removes them.
     */
    public final PermissionMessageRegistry permissionRegistry;

    public PermissionAnnotationHandler(PermissionManager permissionRegistry2, InjectorRegistry permissionManager, PermissionMessageRegistry permissionMessageRegistry) {
        super(PermissionMessage.class, permissionRegistry2, permissionManager);
        this.permissionRegistry = permissionMessageRegistry;
    }

    @Override
    public final void processType(Class type, PermissionMessage annotation, BindingContext.Listener target) {
        registerMessages(type, annotation, target);
    }

    @Override
    public final void processField(Object obj, Field field, PermissionMessage annotation, BindingContext.Listener target) {
        registerMessages(field, annotation, target);
    }

    @Override
    public final void processMethod(Object obj, Method method, PermissionMessage annotation, BindingContext.Listener providerContext, MockStubRegistry mockStubRegistry) {
        registerMessages(method, annotation, providerContext);
    }

    public final void registerMessages(AnnotatedElement element, PermissionMessage permissionMessage, BindingContext.Listener target) {
        // value() is used as a string resource id, so the listener's context must be available
        // before any annotation is processed.
        String message = target.getContext().getString(permissionMessage.value());
        String permission = permissionMessage.permission();
        PermissionMessageRegistry permissionMessageRegistry = this.permissionRegistry;
        // A non-blank permission in the annotation wins: exactly one entry is stored, and
        // @RequestPermission is not consulted.
        if (!StringUtils.isBlank(permission)) {
            String permission2 = permissionMessage.permission();
            permissionMessageRegistry.messages.put(permission2, message);
            return;
        }
        // Without a permission of its own, the message applies to every permission of @RequestPermission.
        PermissionRequirement permissionRequirement = (PermissionRequirement) element.getAnnotation(PermissionRequirement.class);
        // Fails with NullPointerException when the element has no PermissionRequirement, and with
        // IllegalArgumentException on the next line when it lists no permissions.
        Preconditions.checkNotNull(permissionRequirement,
                "unable to determine permission. Annotation '%s' does not provide permission code directly and no @RequestPermission on '%s' element",
                permissionMessage.getClass(), element.toString());
        Preconditions.checkArgument(permissionRequirement.value().length != 0, "@RequestPermission has no permissions");
        // Example: with permission() blank and PermissionRequirement value {"A", "B"}, the same
        // message goes under both "A" and "B".
        for (String str2 : permissionRequirement.value()) {
            permissionMessageRegistry.messages.put(str2, message);
        }
    }
}
