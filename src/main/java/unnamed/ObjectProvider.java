/*
 * Single-method interface: provide() yields a Y6.
 */
package unnamed;

public interface ObjectProvider {
   Y6 provide();
}
