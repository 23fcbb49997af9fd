/*
 * Two modes; WidgetBinding picks its write-back order from them.
 */
package unnamed;

/**
 * How WidgetBinding writes the views' values back: each binding in one pass, or all conversions
 * first and validation after them.
 */
public enum UnbindType {
    DAFAULT,
    VALIDATE_AFTER
}
