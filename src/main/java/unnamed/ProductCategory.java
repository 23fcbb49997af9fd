/*
 * Five fixed constants; values() and ordinal() follow this declaration order.
 */
package unnamed;

/**
 * Product groups of the dashboard, one product widget each.
 */
public enum ProductCategory {
    CARDS,
    DEPOSITS,
    LOANS,
    ACCOUNTS,
    INVESTMENTS
}
