/*
 * Display styles for attribute rows; AttributeFormatter always picks REGULAR.
 */
package unnamed

/**
 * How a product attribute row is shown.
 */
enum class AttributeStyle {
    REGULAR,
}
