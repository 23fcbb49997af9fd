/*
 * Adapts a RatingView to ViewBinder's untyped get and set, and declares Integer as the value type.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.RatingView;

/**
 * Reads and writes the value shown by a RatingView.
 */
public final class RatingBinder extends ViewBinder {

    public final RatingView view;

    public RatingBinder(RatingView view) {
        super(Integer.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getRating();
    }

    @Override
    public final void setValue(Object value) {
        // The value is cast to Integer; any other type fails with ClassCastException.
        view.setRating((Integer) value);
    }
}
