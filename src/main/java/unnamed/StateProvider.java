/*
 * Interface joining MemberScopeHolder and StateOwner and adding getState, which returns a TypeRef.
 */
package unnamed;

public interface StateProvider extends MemberScopeHolder, StateOwner {
    TypeRef getState();
}
