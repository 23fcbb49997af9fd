package unnamed

/**
 * Patterns of phone numbers as the contacts store them.
 */
object PhonePatterns {
    /**
     * Everything of a stored number that is not a digit (spaces, brackets, dashes, '+').
     */
    @JvmField
    val NUMBER_CLEANUP = Regex("[^0-9]")
}
