/*
 * Declares no members of its own, so all of its behavior comes from LifecycleAdapterBase.
 */
package unnamed;

public class LifecycleAdapter extends LifecycleAdapterBase {
}
