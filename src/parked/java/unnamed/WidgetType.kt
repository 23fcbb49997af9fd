package unnamed

/**
 * The product groups of the dashboard settings, one per kind of product the user can reorder or
 * hide.
 */
enum class WidgetType {
    CARDS,
    DEPOSITS,
    LOANS,
    ACCOUNTS,
    INVESTMENTS
}
