/*
 * Inflates the rating layout straight into a given parent. It then finds the bar and its caption
 * by searching the parent recursively, and throws a NullPointerException naming the first view it
 * cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.IntegerRatingBar;

/**
 * Binding of the rating layout, merged into the rating view: the star bar and its caption.
 */
public final class RatingViewBinding {

    public final IntegerRatingBar ratingBar;

    public final HidableTextView ratingText;

    public RatingViewBinding(IntegerRatingBar ratingBar, HidableTextView ratingText) {
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
    }

    public static RatingViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required, and a missing one is rejected before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so both lookups go
        // through parent rather than through a returned view.
        inflater.inflate(R.layout.view_rating, parent);
        // id tracks the view currently being looked up, so the final exception names the first one
        // missing.
        int id = R.id.ratingBar;
        IntegerRatingBar ratingBar = (IntegerRatingBar) ViewFinder.findViewByIdRecursive(id, parent);
        if (ratingBar != null) {
            id = R.id.ratingText;
            HidableTextView ratingText = (HidableTextView) ViewFinder.findViewByIdRecursive(id, parent);
            if (ratingText != null) {
                return new RatingViewBinding(ratingBar, ratingText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
    }
}
