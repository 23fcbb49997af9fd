/*
 * Static helpers that resolve colors from the current theme, one attribute at a time.
 * getThemeColor and getThemeColorStateList load the attribute through a shared one-element array
 * and recycle the styled-attribute wrapper in every case. getDisabledThemeColor builds on both. It
 * prefers the disabled state of a stateful color list and otherwise scales the base color's alpha
 * by a float theme attribute. checkAppCompatTheme only logs an error when the context's theme
 * lacks the AppCompat attribute it checks.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R;

public final class ThemeUtils2 {
   /**
    * Reused by every lookup, and overwritten with the requested attribute before each obtain call.
    */
   public static final int[] TEMP_ARRAY;
   /**
    * Holds one lazily created TypedValue per thread, so repeated disabled-color lookups on one
    * thread reuse a single instance.
    */
   public static final ThreadLocal<TypedValue> sThreadLocalTypedValue;
   public static final int[] STATE_DISABLED_SET;
   public static final int[] FOCUSED_STATE_SET;
   public static final int[] PRESSED_STATE_SET;
   public static final int[] CHECKED_STATE_SET;
   public static final int[] EMPTY_STATE_SET;

   public static int getThemeColor(Context context, int attr) {
      TEMP_ARRAY[0] = attr;
      StyledAttributes wrapper = StyledAttributes.obtain(context, null, TEMP_ARRAY);
      try {
         return wrapper.wrapped.getColor(0, 0);
      } finally {
         // Recycling in finally releases the attributes even when reading the color throws.
         wrapper.recycle();
      }
   }

   public static ColorStateList getThemeColorStateList(Context context, int attr) {
      TEMP_ARRAY[0] = attr;
      StyledAttributes wrapper = StyledAttributes.obtain(context, null, TEMP_ARRAY);
      try {
         return wrapper.getColorStateList(0);
      } finally {
         wrapper.recycle();
      }
   }

   public static int getDisabledThemeColor(Context context, int baseColorThemeAttrId) {
      ColorStateList colorStateList = getThemeColorStateList(context, baseColorThemeAttrId);
      if (colorStateList != null && colorStateList.isStateful()) {
         // Falls back to the list's default color when it has no entry for the disabled state.
         return colorStateList.getColorForState(STATE_DISABLED_SET, colorStateList.getDefaultColor());
      } else {
         TypedValue tv = sThreadLocalTypedValue.get();
         if (tv == null) {
            tv = new TypedValue();
            sThreadLocalTypedValue.set(tv);
         }

         context.getTheme().resolveAttribute(16842803, tv, true);
         float disabledAlpha = tv.getFloat();
         int baseColor = getThemeColor(context, baseColorThemeAttrId);
         // Only the alpha changes: a base alpha of 255 and a disabled alpha of 0.5 give
         // round(127.5) = 128, and the RGB channels are kept.
         return ColorHelper.setAlphaComponent(baseColor, Math.round((float)Color.alpha(baseColor) * disabledAlpha));
      }
   }

   public static void checkAppCompatTheme(Context context, View v) {
      TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);

      try {
         if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
            Log.e("ThemeUtils", "View " + v.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
         }
      } finally {
         a.recycle();
      }

   }

   static {
      STATE_DISABLED_SET = new int[]{-16842910};
      FOCUSED_STATE_SET = new int[]{16842908};
      PRESSED_STATE_SET = new int[]{16842919};
      CHECKED_STATE_SET = new int[]{16842912};
      EMPTY_STATE_SET = new int[0];
      sThreadLocalTypedValue = new ThreadLocal<>();
      TEMP_ARRAY = new int[1];
   }
}
