/*
 * Final class that declares nothing and carries no state.
 */
package unnamed;

public final class Placeholder4 {

}
