/*
 * Wraps a context in a ThemedContext carrying the materialThemeOverlay style found for a view,
 * then reapplies the view's own theme on top so that theme keeps precedence. The unchanged context
 * comes back when no overlay is set or the context already carries that overlay.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

public final class ThemeOverlayHelper {

    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Comparing the overlay id keeps repeated calls from stacking identical wrappers.
        boolean alreadyWrapped = (context instanceof ThemedContext) && ((ThemedContext) context).themeResId == resourceId;
        if (resourceId == 0 || alreadyWrapped) {
            return context;
        }
        ThemedContext themedContext = new ThemedContext(context, resourceId);
        // The theme attributes are read from the attribute set alone, with no default style.
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int themeId = themeArray.getResourceId(0, 0);
        int materialThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // android:theme wins over the library's theme attribute
        if (themeId == 0) {
            themeId = materialThemeId;
        }
        if (themeId != 0) {
            // Applying with force true lets the view's own theme override values the overlay set.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}
