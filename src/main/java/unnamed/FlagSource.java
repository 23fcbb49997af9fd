/*
 * Declares a single no-argument boolean check that implementers answer on demand.
 */
package unnamed;

public interface FlagSource {
    boolean test();
}
