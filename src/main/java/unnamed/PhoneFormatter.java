/*
 * Classifies a digit string by its leading digits and gives the matching display mask. valueFor
 * then trims the digits to that mask's digit places.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Picks the input mask for the digits typed into the unified input (phone, account or card) and
 * the digits that fit under it.
 */
public final class PhoneFormatter {
    public static final String PHONE_MASK = "+9 (999) 999-99-99";
    public static final String ACCOUNT_MASK = "99999 999 9 9999 9999999";
    public static final String CARD_MASK = "9999 9999 9999 9999 999";

    /**
     * Returns the mask for the digits, or null when they match no known number shape.
     */
    public String maskFor(String digits) {
        // Checked first: a phone starts with 7, 8 or 9 and has at most 12 digits. An empty string
        // matches no pattern and gives null.
        if (Pattern.matches("^[789][0-9]{0,11}$", digits)) {
            return PHONE_MASK;
        }
        // Checked before cards, so the prefixes 423, 426, 40817 and 40820 count as accounts even
        // though they start with 4.
        if (Pattern.matches("(^[136][0-9]{0,20}$)|(^(423|426)[0-9]{0,18}$)|(^(40817|40820)[0-9]{0,16}$)", digits)) {
            return ACCOUNT_MASK;
        }
        if (Pattern.matches("^[245][0-9]{0,19}$", digits)) {
            return CARD_MASK;
        }
        return null;
    }

    /**
     * Returns the digits cut to the number of digit places of their mask; digits with no mask are
     * returned as they are.
     */
    public String valueFor(String digits) {
        String mask = maskFor(digits);
        if (mask == null) {
            return digits;
        }
        int places = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == '9') {
                places++;
            }
        }
        // Each '9' is one digit place: 11 for phone, 20 for account and 19 for card. So
        // "791612345678" becomes "79161234567".
        return digits.length() > places ? digits.substring(0, places) : digits;
    }
}
