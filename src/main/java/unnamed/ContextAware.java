/*
 * Lets an object receive the PermissionManager it should use.
 */
package unnamed;

public interface ContextAware {
    void setContext(PermissionManager context);
}
