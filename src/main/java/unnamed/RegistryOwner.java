/*
 * Deprecated ZY subtype that exposes a StateRegistry through getRegistry.
 */
package unnamed;

@Deprecated
public interface RegistryOwner extends ZY {
    StateRegistry getRegistry();
}
