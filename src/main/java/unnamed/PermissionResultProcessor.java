/*
 * Handles methods marked with PermissionCheck. For each one, it creates a proxy permission-result
 * listener that forwards to the annotated method, then registers that proxy under the annotation's
 * value.
 */
package unnamed;

import java.lang.reflect.Method;

public final class PermissionResultProcessor extends AnnotatedTypeRegistry<PermissionCheck> {
  public PermissionResultProcessor(Class cls, PermissionManager permissionManager, InjectorRegistry permissionHelper) {
    super(cls, permissionManager, permissionHelper);
  }

  @Override
  public final void processMethod(Object obj, Method method, PermissionCheck permissionCheck,
                                  BindingContext.Listener bindingListener, MockStubRegistry binderBuilder) {
    // These types select the onRequestPermissionsResult signature taking Integer, String and
    // primitive int, in that order.
    Class[] parameterTypes = {Integer.class, String.class, Integer.TYPE};
    defaultRegistry.register(permissionCheck.value(), (PermissionResultListener)
        InjectorHelper.createProxy(obj, method, MethodInvoker.findMethod(PermissionResultListener.class, "onRequestPermissionsResult",
            parameterTypes), binderBuilder));
  }
}
