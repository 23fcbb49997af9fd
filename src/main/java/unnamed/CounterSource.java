/*
 * One method that returns the next int value from its source.
 */
package unnamed;

public interface CounterSource {
    int nextValue();
}
