/*
 * Static helpers that attach surrounding-text and selection data to an EditorInfo. The main helper
 * writes string keys into the extras Bundle, and Api30Impl wraps the platform setter for the
 * initial surrounding text.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

@SuppressLint({"PrivateConstructorForUtilityClass"})
public final class EditorInfoHelper {
   public static final String[] EMPTY_STRINGS = new String[0];

   public static void setSurroundingText(EditorInfo _this, CharSequence surroundingText, int cursorPosition, int anchorPosition) {
      // Extras can be null on a fresh EditorInfo, so a Bundle is created before any key is
      // written.
      if (_this.extras == null) {
         _this.extras = new Bundle();
      }

      // A null text is still stored under its key, as a null value, rather than being skipped.
      SpannableStringBuilder ssb = surroundingText != null ? new SpannableStringBuilder(surroundingText) : null;
      _this.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", ssb);
      _this.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", cursorPosition);
      _this.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", anchorPosition);
   }

   public static final class Api30Impl {
      public static void setInitialSurroundingSubText(EditorInfo _this, CharSequence subText) {
         // Offset 0 treats the given text as starting at the beginning of the editor content.
         _this.setInitialSurroundingSubText(subText, 0);
      }
   }
}
