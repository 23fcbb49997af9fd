/*
 * Runs when the star bar changes. RatingTextMapper turns the rating into an int that the caption's
 * setText receives, and then the rating is reported on.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.IntegerRatingBar;
import ru.belnovia.dbo.client.android.ui.view.RatingView;

/**
 * Shows the caption of the rating the user chose and passes the rating to the view's listener.
 */
public final class RatingChangeAdapter implements IntegerRatingBar.OnRatingChangeListener {

    public final RatingView view;

    public RatingChangeAdapter(RatingView view) {
        this.view = view;
    }

    @Override
    public void onRatingChanged(int rating) {
        ((HidableTextView) view.binding.ratingText).setText(new RatingView.RatingTextMapper().map(rating).intValue());
        // The listener runs after the caption has changed and gets the same int rating the bar
        // reported.
        view.valueChangeListener.onValueChanged(rating);
    }
}
