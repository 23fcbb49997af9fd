/*
 * Keeps the string in ref as a decimal number with a comma separator, at most 12 integer digits
 * grouped in threes by spaces, and at most two fraction digits, while tracking the caret.
 * formatEdit replays one text edit a character at a time and rejects characters or inserts that
 * break these limits; format normalises the whole value and pads two fraction digits. Both write
 * the result back to ref and return the new caret. DigitCursor holds text and caret together and
 * does the splitting, trimming and grouping.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;

public final class NumberFormatter extends TextFormatter {
  @Override
  public final String stripSpaces() {
    return ((String) this.ref).replaceAll(String.valueOf(' '), "");
  }

  @Override
  public final int formatEdit(GroupSpec event) {
    String str = (String) this.ref;
    // The replaced range is removed first with an edit that inserts nothing; the caret goes to
    // where the end of the inserted text would be, and the characters themselves are added one at
    // a time below.
    GroupSpec removal = new GroupSpec("", event.start, event.removedLength);
    String afterRemoval = removal.applyTo(str);
    DigitCursor newState = newState(event.text.length() + event.start, afterRemoval);
    // Drops the last integer digit until at most 12 remain, so 13 digits lose their final one;
    // shiftPosition(0) moves the caret back one step whenever it is past index 0.
    while (newState.digitCount() > 12) {
      newState.validate();
      newState.shiftPosition(0);
      newState.replaceText(newState.head().substring(0, newState.head().length() - 1), newState.digitsOnly());
    }
    String str2 = newState.text;
    StringBuilder sb = new StringBuilder();
    // The pattern is tested on one character at a time, so only digits, '-' and ',' survive:
    // typing "a1," keeps "1,".
    for (int i = 0; i < event.text.length(); i++) {
      String valueOf = String.valueOf(event.text.charAt(i));
      StringBuilder sb2 = new StringBuilder();
      sb2.append("[-0-9");
      sb2.append(',');
      sb2.append("]*");
      if (valueOf.matches(sb2.toString())) {
        sb.append(valueOf);
      }
    }
    GroupSpec filtered = new GroupSpec(sb.toString(), event.start, 0);
    int start = filtered.start;
    DigitCursor digitCursor = null;
    for (GroupSpec part : (ArrayList<GroupSpec>) filtered.split()) {
      // Each part is a pure insertion at the caret left by the previous part.
      GroupSpec single = new GroupSpec(part.text, start, filtered.removedLength);
      Object[] args = {single.text};
      boolean singleChar = true;
      if (single.text.length() > 1) {
        singleChar = false;
      }
      // A part longer than one character throws IllegalArgumentException, so the loop only ever
      // inserts single characters.
      Preconditions.checkArgument(singleChar, "EditEvent.string should be <= 1, actual: '%s'", args);
      digitCursor = newState(start, str2);
      // A minus sign is only applied at the very beginning.
      boolean apply = true;
      if (single.text.contains(String.valueOf('-'))) {
        digitCursor.validate();
        apply = start == 0;
      }
      if (apply) {
        String applied = single.applyTo(str2);
        DigitCursor trimmed = createTrimmed(single.start + single.text.length(), applied);
        // An insertion that would leave more than 12 integer digits is dropped, keeping the
        // previous text and caret; a caret of -1 falls back to the insertion start.
        if (trimmed.digitCount() <= 12) {
          int i2 = trimmed.position;
          if (i2 == -1) {
            i2 = start;
          }
          digitCursor = newState(i2, trimmed.text);
        }
      }
      str2 = digitCursor.text;
      start = digitCursor.position;
    }
    // When the split gave no parts, the text after deletion and truncation is still normalised at
    // the original start.
    if (digitCursor == null) {
      digitCursor = createTrimmed(event.start, newState.text);
    }
    this.ref = digitCursor.text;
    return digitCursor.position;
  }

  public final NumberFormatter.DigitCursor newState(int i, String str) {
    NumberFormatter.DigitCursor digitCursor = new NumberFormatter.DigitCursor(str, i, new NumberFormatter.Placeholder());
    return digitCursor;
  }

  /**
   * Strips leading zeros while more than one integer digit is left ("007" becomes "7", the caret
   * moving back once per zero), puts a 0 before a bare fraction, cuts the fraction to two digits,
   * regroups, and clamps the caret to the text length.
   */
  public final NumberFormatter.DigitCursor createTrimmed(int i, String str) {
    NumberFormatter.DigitCursor newState = newState(i, str);
    while (newState.digitCount() > 1 && newState.head().replaceAll(String.valueOf(' '), "").charAt(0) == '0') {
      newState.validate();
      newState.shiftPosition(0);
      newState.replaceText(newState.head().replaceAll(String.valueOf(' '), "").substring(1), newState.digitsOnly());
    }
    if (newState.text.length() != 0) {
      newState.padLeadingZero();
    }
    newState.trimTrailing();
    newState.groupDigits();
    String str2 = newState.text;
    return newState(Math.min(newState.position, str2.length()), str2);
  }

  @Override
  public final int format() {
    // Full reformat: empty text returns caret 0 and is left as it is; otherwise "1234" becomes
    // "1234," then "1234,00" then "1 234,00".
    String value = (String) this.ref;
    NumberFormatter.DigitCursor digitCursor = new NumberFormatter.DigitCursor(value, 0, new NumberFormatter.Placeholder());
    if (value.length() == 0) {
      return 0;
    }
    digitCursor.padLeadingZero();
    if (digitCursor.digitCount() == 0) {
      digitCursor.validate();
    }
    // Removes characters from the front until at most 12 integer digits remain, moving the caret
    // back each time.
    while (digitCursor.digitCount() > 12) {
      digitCursor.validate();
      digitCursor.shiftPosition(0);
      digitCursor.validate();
      String str = digitCursor.text;
      digitCursor.validate();
      digitCursor.text = MessageFormatter2.concat("", str.substring(1, digitCursor.text.length()));
    }
    digitCursor.trimTrailing();
    // 44 is the code of ','. The comma and the padding zeros are appended at the end, and the
    // caret moves only when it already sits at the end, so it stays after the typed text.
    if (digitCursor.text.indexOf(44) == -1) {
      if (digitCursor.text.length() <= digitCursor.position) {
        digitCursor.position++;
      }
      digitCursor.text = digitCursor.text + ',';
    }
    while (digitCursor.digitsOnly().length() < 2) {
      if (digitCursor.text.length() <= digitCursor.position) {
        digitCursor.position++;
      }
      digitCursor.text = digitCursor.text + '0';
    }
    digitCursor.groupDigits();
    this.ref = digitCursor.text;
    return digitCursor.position;
  }

  @Override
  public final String toString() {
    return NumberFormatter.class.getSimpleName();
  }

  public NumberFormatter(int i) {
    super(i);
  }

  /**
   * Text plus caret; each edit method adjusts position so the caret keeps pointing at the same
   * character. The text is split at its first comma into head, the integer part, and the fraction.
   */
  public static final class DigitCursor {
    public final Placeholder marker;
    public int position;
    public String text;

    public DigitCursor(String str, int i, Placeholder placeholder) {
      this.text = str;
      this.position = i;
      this.marker = placeholder;
    }

    /**
     * Call just before deleting the character at index i: the caret moves left only when that
     * character lies before it.
     */
    public final void shiftPosition(int i) {
      if (i < this.position) {
        this.position--;
      }
    }

    public final void padLeadingZero() {
      if (digitCount() == 0) {
        this.text = "0" + this.text;
        this.position++;
      }
    }

    /**
     * The fraction from the first comma, with spaces and commas removed: "12,3 4" gives "34", and
     * text without a comma gives "".
     */
    public final String digitsOnly() {
      String str = splitAtComma(this.text)[1];
      StringBuilder sb = new StringBuilder(str.replaceAll(String.valueOf(' '), ""));
      while (true) {
        int indexOf = sb.indexOf(String.valueOf(','));
        if (indexOf < 0) {
          return sb.toString();
        }
        sb.deleteCharAt(indexOf);
      }
    }

    public final String head() {
      validate();
      return splitAtComma(this.text)[0];
    }

    /**
     * Integer digits only, since grouping spaces are not counted.
     */
    public final int digitCount() {
      String head = head();
      return head.replaceAll(String.valueOf(' '), "").length();
    }

    public final boolean validate() {
      // The text is searched for a minus sign, but signed values are never accepted.
      if (this.text.indexOf(45) != -1) {
        return false;
      }
      return false;
    }

    /**
     * The fraction str2 is kept only if the current text already has a comma; otherwise the text
     * becomes str alone.
     */
    public final void replaceText(String str, String str2) {
      validate();
      String str3 = this.text;
      if (str3.indexOf(44) != -1) {
        str = str + "," + str2;
      }
      this.text = str;
    }

    /**
     * Rebuilds the integer part with a space wherever the digits still to come are a multiple of
     * three, so "12345" becomes "12 345". Old spaces are dropped; each dropped space before the
     * caret moves it left, and each new one moves it right.
     */
    public final void groupDigits() {
      StringBuilder sb = new StringBuilder();
      String head = head();
      int i = this.position;
      int i3 = 0;
      for (int i4 = 0; i4 < head.length(); i4++) {
        char charAt = head.charAt(i4);
        if (charAt == ' ') {
          validate();
          if (i4 < i) {
            validate();
            shiftPosition(i4);
          }
        } else {
          if ((digitCount() - i3) % 3 == 0 && sb.length() > 0) {
            sb.append(' ');
            validate();
            if (i4 < i) {
              validate();
              if (i4 <= this.position) {
                this.position++;
              }
            }
          }
          sb.append(charAt);
          i3++;
        }
      }
      replaceText(sb.toString(), digitsOnly());
    }

    /**
     * The second element keeps the comma: "1,5" gives "1" and ",5"; with no comma it is "".
     */
    public final String[] splitAtComma(String str) {
      int indexOf = str.indexOf(44);
      boolean found = true;
      if (!(indexOf >= 0 && indexOf < str.length())) {
        found = false;
      }
      return new String[]{found ? str.substring(0, indexOf) : str, found ? str.substring(indexOf, str.length()) : ""};
    }

    /**
     * Removes the last character while more than two fraction digits remain; the caret moves back
     * only if it was at the end of the text.
     */
    public final void trimTrailing() {
      while (true) {
        int length = digitsOnly().length();
        if (length > 2) {
          shiftPosition(this.text.length() - 1);
          String str = this.text;
          int end = str.length() - 1;
          Preconditions.checkNotNull(str, "string must not be null!");
          this.text = str.substring(0, Math.min(str.length(), end));
        } else {
          return;
        }
      }
    }
  }

  /**
   * Empty serializable type; each DigitCursor made here gets a new instance as its marker.
   */
  public static final class Placeholder implements Serializable {
  }
}
