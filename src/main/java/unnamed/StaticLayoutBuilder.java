/*
 * Holds mutable layout settings whose defaults are set in the constructor and turns them into a
 * StaticLayout in build. The end index starts at the text length and is clamped again at build
 * time. Single-line layouts are ellipsized before layout and, when right-to-left, aligned
 * opposite.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

/** Builds a {@link StaticLayout} through {@link StaticLayout.Builder}. */
public final class StaticLayoutBuilder {

  public CharSequence text;

  public final TextPaint paint;
  public final int width;
  public Layout.Alignment alignment;
  public boolean isRtl;
  public int maxLines;

  public TextUtils.TruncateAt ellipsize;
  public int end;
  public float spacingMult;
  public float spacingAdd;

  public int hyphenationFrequency;
  public boolean includePad;

  public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
    this.text = text;
    this.paint = paint;
    this.width = width;

    // Reading the length requires non-null text at construction.
    this.end = text.length();

    this.alignment = Layout.Alignment.ALIGN_NORMAL;
    this.maxLines = Integer.MAX_VALUE;

    this.spacingAdd = 0;
    this.spacingMult = 1;

    this.hyphenationFrequency = 1;

    this.includePad = true;
    this.ellipsize = null;
  }

  public final StaticLayout build() {
    if (text == null) {
      text = "";
    }
    // Negative widths are treated as 0.
    int wantWidth = Math.max(0, width);

    CharSequence text = this.text;
    if (maxLines == 1) {
      // For a single line the text is shortened to the width with the ellipsize mode before it is
      // laid out.
      text = TextUtils.ellipsize(text, paint, wantWidth, ellipsize);
    }

    // Clamped because ellipsizing can shorten the text; e.g. end 20 with a 12-character ellipsized
    // string becomes 12.
    end = Math.min(text.length(), end);

    if (isRtl && maxLines == 1) {
      // This overwrites the stored alignment, so it stays ALIGN_OPPOSITE for later builds.
      alignment = Layout.Alignment.ALIGN_OPPOSITE;
    }

    StaticLayout.Builder builder =
        StaticLayout.Builder.obtain(text, 0, end, paint, wantWidth)
            .setAlignment(alignment)
            .setIncludePad(includePad)
            .setTextDirection(
                isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
    if (ellipsize != null) {
      builder.setEllipsize(ellipsize);
    }

    builder.setMaxLines(maxLines);

    // Line spacing is set only when it differs from the defaults of 0 added and a multiplier of 1.
    if (spacingAdd != 0 || spacingMult != 1) {
      builder.setLineSpacing(spacingAdd, spacingMult);
    }

    // Hyphenation frequency is applied only to layouts allowing more than one line.
    if (this.maxLines > 1) {
      builder.setHyphenationFrequency(hyphenationFrequency);
    }

    return builder.build();
  }

  public static final class StaticLayoutException extends Exception {}
}
