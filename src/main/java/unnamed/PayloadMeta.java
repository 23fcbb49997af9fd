/*
 * An empty interface; implementers need supply no methods.
 */
package unnamed;

public interface PayloadMeta {
}
