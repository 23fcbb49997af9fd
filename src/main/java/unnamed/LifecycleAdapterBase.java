/*
 * Declares no members, so a subclass gains only this type from it.
 */
package unnamed;

public class LifecycleAdapterBase {
}
