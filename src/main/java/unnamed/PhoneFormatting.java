/*
 * Turns a mask pattern into a PhoneNumber with one element per character, so the mask size always
 * equals the pattern length.
 */
package unnamed;

/**
 * Parses mask patterns: 9 stands for a digit, * for any character, and every other character is
 * shown as it is. "+7 (999) 999-99-99" has ten digit positions.
 */
public final class PhoneFormatting {

    /**
     * create and forPattern both delegate to parseMask; INSTANCE serves callers that need an
     * object.
     */
    public static final PhoneFormatting INSTANCE = new PhoneFormatting();

    public PhoneNumber create(String pattern) {
        return parseMask(pattern);
    }

    public static PhoneNumber forPattern(String pattern) {
        return parseMask(pattern);
    }

    public static PhoneNumber parseMask(String pattern) {
        PhoneNumber mask = new PhoneNumber();
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            if (ch == '9') {
                mask.elements.add(new PhoneNumber.InputSlot(true));
            } else if (ch == '*') {
                mask.elements.add(new PhoneNumber.InputSlot(false));
            } else {
                // Every other character is fixed, including digits other than 9, such as the 7 in
                // "+7".
                mask.elements.add(new FixedChar(ch));
            }
        }
        return mask;
    }
}
