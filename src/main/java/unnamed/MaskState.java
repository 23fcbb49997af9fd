/*
 * Two constants, REGULAR and MASKED; by declaration order REGULAR has ordinal 0 and MASKED has
 * ordinal 1.
 */
package unnamed;

/**
 * Whether a masked field shows a value typed by the user or a stored value it keeps hidden.
 */
public enum MaskState {
    REGULAR,
    MASKED
}
