/*
 * Binds a Drawable value to a DrawableImageView: reading returns the view's current drawable and
 * writing sets it. The value type is declared to ViewBinder as Drawable.class.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import ru.belnovia.dbo.client.android.ui.view.DrawableImageView;

/**
 * Reads and writes the value shown by a DrawableImageView.
 */
public final class DrawableImageViewBinder extends ViewBinder {

    public final DrawableImageView view;

    public DrawableImageViewBinder(DrawableImageView view) {
        super(Drawable.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getDrawable();
    }

    @Override
    public final void setValue(Object value) {
        view.setImageDrawable((Drawable) value);
    }
}
