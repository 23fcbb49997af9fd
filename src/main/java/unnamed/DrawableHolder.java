/*
 * Declares a get and set pair for one Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {

    void setDrawable(Drawable drawable);

    Drawable getDrawable();
}
