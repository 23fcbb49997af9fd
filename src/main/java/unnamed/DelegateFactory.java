/*
 * Each implementation pairs the class it handles with create, which builds a PermissionDelegate
 * for one such target.
 */
package unnamed;

/**
 * Makes the permission delegate of a target of one class (an activity, a fragment, a view).
 */
public interface DelegateFactory {
    Class targetClass();

    PermissionDelegate create(Object target);
}
