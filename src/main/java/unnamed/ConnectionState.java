/*
 * Four states; their ordinals follow the declared order.
 */
package unnamed;

public enum ConnectionState {
    ACTIVE, DISPOSED, PENDING, SUSPENDED
}
