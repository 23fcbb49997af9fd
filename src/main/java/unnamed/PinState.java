/*
 * The three states in which one PIN indicator position can be drawn.
 */
package unnamed;

/**
 * What one PIN indicator item shows: nothing entered, a digit entered, or an error.
 */
public enum PinState {
    EMPTY,
    ACTIVE,
    ERROR
}
