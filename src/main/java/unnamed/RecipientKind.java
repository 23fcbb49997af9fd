/*
 * Four constants; code that switches on them must handle UNSUPPORTED as well.
 */
package unnamed;

/**
 * What a number typed in the unified input stands for.
 */
public enum RecipientKind {
    PHONE,
    ACCOUNT,
    CARD,
    UNSUPPORTED
}
