/*
 * Ordered mask elements that PhoneFormatting builds and PhoneMaskText reads by index.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A parsed mask: one element per position, either a FixedChar or an InputSlot the user fills.
 */
public final class PhoneNumber {

    /**
     * Holds FixedChar and InputSlot objects, so readers check each element with instanceof.
     */
    public final ArrayList<Object> elements = new ArrayList<>();

    /**
     * Throws IndexOutOfBoundsException outside 0 to size()-1, as ArrayList.get does.
     */
    public Object elementAt(int index) {
        return elements.get(index);
    }

    public int size() {
        return elements.size();
    }

    /**
     * A mask position the user fills: with a digit only, or with any character.
     */
    public static final class InputSlot {

        public final boolean digitOnly;

        public InputSlot(boolean digitOnly) {
            this.digitOnly = digitOnly;
        }

        public boolean accepts(char ch) {
            return !digitOnly || Character.isDigit(ch);
        }
    }
}
