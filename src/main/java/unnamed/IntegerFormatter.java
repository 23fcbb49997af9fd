/*
 * Keeps the formatter's text in ref as an integer whose digits are grouped in threes by spaces,
 * and tracks a caret through each change. formatEdit applies a removal, filters the inserted
 * characters and inserts them one at a time through stripLeadingZeros; format normalises the whole
 * text. Both finish in FormattedText.group, which rebuilds the spacing and moves the caret to
 * match, then store the text back into ref and return the caret.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class IntegerFormatter extends TextFormatter {

    /**
     * Only when this is true do minus signs pass the input filter and does isNegative report a
     * sign.
     */
    public boolean allowNegative;

    public IntegerFormatter(int maxDigits) {
        super(maxDigits);
    }

    @Override
    public final String stripSpaces() {
        return ((String) ref).replaceAll(String.valueOf(' '), "");
    }

    @Override
    public final int formatEdit(GroupSpec event) {
        String text = (String) ref;
        // The removal is applied first, as an empty insertion at event.start, so new characters
        // land in text that no longer holds the removed range.
        String newText = new GroupSpec("", event.start, event.removedLength).applyTo(text);

        StringBuilder sb = new StringBuilder();

        // Each inserted character is tested alone: digits pass, '-' passes only with
        // allowNegative, and anything else is dropped, so '1a-2' becomes '12' or '1-2'.
        for (int i = 0; i < event.text.length(); i++) {
            String cs = String.valueOf(event.text.charAt(i));
            if (cs.matches(allowNegative ? "^[-]?[\\d]*" : "^[\\d]*")) {
                sb.append(cs);
            }
        }

        GroupSpec filteredEvent = new GroupSpec(sb.toString(), event.start, 0);

        // digits serves as the running caret: it starts at the edit position and moves after each
        // inserted character.
        int digits = filteredEvent.start;

        FormattedText r = null;

        for (Object item : filteredEvent.split()) {
            GroupSpec next = (GroupSpec) item;
            GroupSpec m_event = new GroupSpec(next.text, digits, filteredEvent.removedLength);
            Preconditions.checkArgument(m_event.text.length() <= 1, "EditEvent.string should be <= 1, actual: '%s'",
                    new Object[]{m_event.text});
            r = new FormattedText(newText, digits);

            // A minus sign is inserted only at caret 0 into text that is not already negative;
            // otherwise r keeps the text and caret unchanged and the sign is skipped.
            if (!m_event.text.contains(String.valueOf('-'))
                    || !r.isNegative() && digits == 0) {
                String m_text = m_event.applyTo(newText);
                FormattedText stripped = stripLeadingZeros(m_event.start + m_event.text.length(), m_text);
                int caretStripped = stripped.caret;
                digits = caretStripped != -1 ? caretStripped : digits;
                r = new FormattedText(stripped.text, digits);
            }
            newText = r.text;
            digits = r.caret;
        }

        // r stays null when nothing survived the filter, as in a pure deletion, and the text left
        // after the removal is still normalised here.
        if (r == null) {
            r = stripLeadingZeros(digits, newText);
        }

        ref = r.text;

        return r.caret;
    }

    @Override
    public final int format() {
        FormattedText r = new FormattedText((String) ref, 0);

        if (((String) ref).length() == 0) return 0;
        r.ensureDigit();

        String targetText = r.isNegative() ? r.text.replace(String.valueOf('-'), "") : r.text;
        // A lone minus sign with only spaces beside it is cleared to empty text with caret 0.
        if (targetText.replaceAll(String.valueOf(' '), "").length() == 0 && r.isNegative()) {
            r.text = "";
            r.caret = 0;
        }

        r.group();

        ref = r.text;

        return r.caret;
    }

    /**
     * Drops leading zeros while more than one digit remains, so a single '0' survives; the caret
     * moves left once per removed zero but not past the sign. For example '007' with caret 3
     * becomes '7' with caret 1.
     */
    public final FormattedText stripLeadingZeros(int digits, String text) {
        FormattedText r = new FormattedText(text, digits);

        while ((r.isNegative() ? r.text.replace(String.valueOf('-'), "") : r.text).replaceAll(String.valueOf(' '), "").length() > 1 &&
                (r.isNegative() ? r.text.replace(String.valueOf('-'), "") : r.text).replaceAll(String.valueOf(' '), "").charAt(0) == '0') {
            if ((r.isNegative() ? 1 : 0) < r.caret) {
                r.caret--;
            }
            // setDigits receives the digits without spaces, so the spacing is dropped here and
            // rebuilt by group below.
            r.setDigits((r.isNegative() ? r.text.replace(String.valueOf('-'), "") : r.text).replaceAll(String.valueOf(' '), "").substring(1));
        }

        if (r.text.length() != 0) r.ensureDigit();

        r.group();

        // The min keeps the caret within the regrouped text.
        return new FormattedText(r.text, Math.min(r.caret, r.text.length()));
    }

    @Override
    public final String toString() {
        return IntegerFormatter.class.getSimpleName();
    }

    public final class FormattedText {

        public String text;
        public int caret;

        public FormattedText(String text, int caret) {
            this.text = text;
            this.caret = caret;
        }

        /**
         * Prepends '0' when no non-space character is left, and moves the caret right so it stays
         * after the same characters.
         */
        public final void ensureDigit() {
            int digits = text.replaceAll(String.valueOf(' '), "").length();
            if (digits == 0) {
                text = "0" + text;
                caret++;
            }
        }

        public final boolean isNegative() {
            return text.indexOf('-') != -1 && allowNegative;
        }

        public final void setDigits(String nudeDigits) {
            text = isNegative() ? "-" + nudeDigits : nudeDigits;
        }

        /**
         * Places a space before each group of three digits counted from the right. Spaces removed
         * before the old caret pull the caret left, and spaces added before it push it right; the
         * sign adds 1 to i because i indexes the text without '-'. For example '1234567' with
         * caret 7 becomes '1 234 567' with caret 9.
         */
        public final void group() {
            StringBuilder result = new StringBuilder();

            String text = isNegative() ? this.text.replace(String.valueOf('-'), "") : this.text;

            // caret position before regrouping; spaces are judged against it
            int initialCaret = caret;
            int digits = 0;

            for (int i = 0; i < text.length(); i++) {
                char d = text.charAt(i);

                if (d == ' ') {
                    if (i + (isNegative() ? 1 : 0) < initialCaret) {
                        if (i + (isNegative() ? 1 : 0) < caret) {
                            caret--;
                        }
                    }
                } else {
                    // rem counts the digits still to place, this one included; result must be
                    // non-empty, so a leading space never appears.
                    int rem = (isNegative() ? this.text.replace(String.valueOf('-'), "") : this.text).replaceAll(String.valueOf(' '), "").length() - digits;
                    boolean prepend = rem % 3 == 0 && result.length() > 0;
                    if (prepend) {
                        result.append(' ');
                        if (i + (isNegative() ? 1 : 0) < initialCaret) {
                            if (i + (isNegative() ? 1 : 0) <= caret) {
                                caret++;
                            }
                        }
                    }

                    result.append(d);
                    digits++;
                }
            }

            setDigits(result.toString());
        }

        @Override
        public final String toString() {
            return "IntegerString{" +
                    "text='" + text + '\'' +
                    ", caret=" + caret +
                    '}';
        }
    }
}
