/*
 * Keeps the user's characters in an array aligned with a PhoneNumber mask and rebuilds the shown
 * text from it after every change. fill maps text onto input slots, and formatEdit applies one
 * edit and returns the caret. buildText writes the result into ref, inherited from TextFormatter.
 * The text always has one character per mask element, so text positions and mask positions are the
 * same.
 */
package unnamed;

/**
 * Text shown through a static mask: the whole mask is always shown, with placeHolder at the input
 * positions not filled yet. The entered characters are the unmasked value.
 */
public final class PhoneMaskText extends TextFormatter {

    public final PhoneNumber mask;

    /**
     * The character entered at each mask position, 0 where nothing is entered or the position is
     * fixed.
     */
    public final char[] entered;

    /**
     * A change shows only once the text is rebuilt, for example by getText.
     */
    public char placeHolder = '_';

    /**
     * Only digits are taken, even at positions that accept any character.
     */
    public boolean digitsOnly;

    public PhoneMaskText(PhoneNumber mask, String text) {
        super(mask.size());
        this.mask = mask;
        this.entered = new char[mask.size()];
        // digitsOnly is still false here, so the initial text is filtered only by each slot's own
        // rule. Null text leaves every slot empty.
        fill(text != null ? text : "", 0);
        ref = buildText();
    }

    public boolean accepts(int position, char ch) {
        Object element = mask.elementAt(position);
        // False for fixed positions, so nothing is ever stored at them.
        return element instanceof PhoneNumber.InputSlot && ((PhoneNumber.InputSlot) element).accepts(ch)
                && (!digitsOnly || Character.isDigit(ch));
    }

    /**
     * Puts the characters of text into the input positions from position on, skipping characters
     * that repeat the fixed character at the current position (so formatted text reads back as
     * it was) and characters no position accepts. Returns the position after the last one filled.
     */
    public final int fill(String text, int position) {
        int pos = position;
        for (int i = 0; i < text.length() && pos < mask.size(); i++) {
            char ch = text.charAt(i);
            Object element = mask.elementAt(pos);
            // A character equal to the fixed one is consumed; any other jumps to the next input
            // slot and is tried there. With mask "+9 (999)", both "7916" and "+7 (916)" fill slots
            // 1, 4, 5 and 6.
            if (element instanceof FixedChar) {
                if (((FixedChar) element).value == ch) {
                    pos++;
                    continue;
                }
                pos = nextInput(pos);
                if (pos >= mask.size()) {
                    break;
                }
            }
            // A character the slot rejects is dropped and pos stays put, so the next character is
            // tried at the same slot.
            if (accepts(pos, ch)) {
                entered[pos] = ch;
                pos++;
            }
        }
        return pos;
    }

    /**
     * Returns position itself when it is already an input slot, or mask.size() when no slot
     * follows.
     */
    public final int nextInput(int position) {
        int pos = position;
        while (pos < mask.size() && !(mask.elementAt(pos) instanceof PhoneNumber.InputSlot)) {
            pos++;
        }
        return pos;
    }

    public final String buildText() {
        StringBuilder builder = new StringBuilder(mask.size());
        for (int i = 0; i < mask.size(); i++) {
            Object element = mask.elementAt(i);
            if (element instanceof FixedChar) {
                builder.append(((FixedChar) element).value);
            } else {
                builder.append(entered[i] != 0 ? entered[i] : placeHolder);
            }
        }
        return builder.toString();
    }

    /**
     * The text with the current placeHolder, which may have been set after construction.
     */
    @Override
    public String getText() {
        ref = buildText();
        return (String) ref;
    }

    /**
     * Entered characters in mask order, without fixed characters or place holders; getUnmaskedText
     * and stripSpaces return the same.
     */
    public String getUnmasked() {
        StringBuilder builder = new StringBuilder();
        for (char ch : entered) {
            if (ch != 0) {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    public String getUnmaskedText() {
        return getUnmasked();
    }

    @Override
    public String stripSpaces() {
        return getUnmasked();
    }

    /**
     * Removes the entered characters in the edited range (when only fixed characters are removed,
     * the input before them goes), then enters the typed text from the edit's start. Returns the
     * caret: after the last character entered, or at the first empty input position.
     */
    @Override
    public int formatEdit(GroupSpec event) {
        // Both ends are clamped to the mask size, since the edit comes in text positions, which
        // equal mask positions.
        int start = Math.min(event.start, mask.size());
        int end = Math.min(event.start + event.removedLength, mask.size());
        boolean removedInput = false;
        // Cleared slots are not closed up: characters after the range stay where they are.
        for (int i = start; i < end; i++) {
            if (entered[i] != 0) {
                entered[i] = 0;
                removedInput = true;
            }
        }
        int caret = start;
        // Handles backspace over fixed characters only. In "+7 (916) 1", deleting ')' at 7 clears
        // slot 6 and puts the caret at 6. With no slot before start, nothing is cleared.
        if (event.removedLength > 0 && event.text.isEmpty() && !removedInput) {
            int previous = start - 1;
            while (previous >= 0 && !(mask.elementAt(previous) instanceof PhoneNumber.InputSlot)) {
                previous--;
            }
            if (previous >= 0) {
                entered[previous] = 0;
                caret = previous;
            }
        }
        if (!event.text.isEmpty()) {
            // Typed text is filled from start, and the caret moves to the first input slot after
            // the last one filled.
            caret = nextInput(fill(event.text, start));
        }
        ref = buildText();
        return Math.min(caret, mask.size());
    }

    /**
     * Returns the first empty input position, or the end of the text when all are filled.
     */
    @Override
    public int format() {
        // Rebuilds first, so a changed placeHolder shows here too.
        ref = buildText();
        for (int i = 0; i < mask.size(); i++) {
            if (mask.elementAt(i) instanceof PhoneNumber.InputSlot && entered[i] == 0) {
                return i;
            }
        }
        return mask.size();
    }
}
