package unnamed;

public final class DigitPatterns {
    /**
     * Matches any single character that is not a digit.
     */
    public static final RegexPattern NON_DIGIT = new RegexPattern("\\D");
}
