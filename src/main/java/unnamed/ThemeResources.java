/*
 * Static helpers that read dimensions, drawables and colour state lists from styled attribute
 * arrays, first resolving a referenced resource id through helper classes and falling back to the
 * array's own getter when that gives nothing. A further check compares the configured font scale
 * to a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ThemeResources {

	/**
	 * Clunky work-around to mimic {@link TypedArray#getDimensionPixelSize} that accounts
	 * for attribute values that are themselves referencing a dimen resource.
	 */
	public static int getDimensionPixelSizeFromAttr(Context context, TypedArray typedArray, int index, int defValue) {
		TypedValue tv = new TypedValue();
		// A theme attribute reference keeps the referenced attribute id in data, so it is resolved
		// against the context's theme as a one-entry array read at index 0.
		if (typedArray.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
			TypedArray resolvedArr = context.getTheme().obtainStyledAttributes(new int[] {tv.data});
			int value = resolvedArr.getDimensionPixelSize(0, defValue);
			// Arrays from obtainStyledAttributes must be recycled after reading.
			resolvedArr.recycle();
			return value;
		}
		return typedArray.getDimensionPixelSize(index, defValue);
	}

	public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int index) {
		Drawable result = null;
		if (typedArray.hasValue(index)) {
			int id = typedArray.getResourceId(index, 0);
			// Id 0 means the value is not a resource reference, such as an inline colour, so only
			// the array's getter can read it.
			if (id != 0) {
				result = CallbackFactory.getDrawable(context, id);
			}
		}
		if (result == null) {
			result = typedArray.getDrawable(index);
		}
		return result;
	}

	public static ColorStateList getColorStateListFromArray(Context context, TypedArray typedArray, int index) {
		if (typedArray.hasValue(index)) {
			int id = typedArray.getResourceId(index, 0);
			if (id != 0) {
				ColorStateList colorStateList = ColorResources.getColorStateList(context, id);
				if (colorStateList != null) {
					return colorStateList;
				}
			}
		}

		return typedArray.getColorStateList(index);
	}

	public static ColorStateList getColorStateListFromAttr(Context context, ThemeAttributes themedAttrs, int index) {
		ColorStateList result = null;
		// Resource ids come from the wrapped raw array, while the fallback goes through the
		// wrapper's own getter.
		TypedArray runtimeAttrs = themedAttrs.typedArray;
		if (runtimeAttrs.hasValue(index)) {
			int id = runtimeAttrs.getResourceId(index, 0);
			if (id != 0) {
				result = ColorResources.getColorStateList(context, id);
			}
		}
		if (result == null) {
			result = themedAttrs.getColorStateList(index);
		}
		return result;
	}

	/**
	 * Returns whether the font scale is at least 1.3.
	 * @return boolean
	 */
	public static boolean isLargeFontScale(Context context) {
	    return context.getResources().getConfiguration().fontScale >= 1.3f;
	}
	
}
