/*
 * Makes SecurityManager.getClassContext, which lists the classes of the methods on the current
 * call stack, public through a subclass held in a static field next to a static flag.
 */
package unnamed;

public final class StackInspector {
    public static ClassContextSecurityManager manager;
    public static boolean checked;

    public static final class ClassContextSecurityManager extends SecurityManager {
        @Override
        public Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }
}
