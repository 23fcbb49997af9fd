/*
 * Shows five star toggles in a row and keeps an integer rating from 0 to 5. Tapping a star sets
 * the rating to that star's position, checks that many stars from the left and notifies the
 * listener. setRating does the same clamped update without notifying anyone.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import com.google.common.base.Preconditions;

public class IntegerRatingBar extends LinearLayout {
    private static final int MIN_RATING = 0;

    private static final int MAX_RATING = 5;

    /**
     * Stars in display order; index i holds the star tagged i + 1.
     */
    public final ArrayList<StarButton> stars = new ArrayList<>();

    /**
     * Count of checked stars, kept within 0 to 5.
     */
    public int rating = 0;

    /**
     * Starts as a no-op listener, so clicks never need a null check; the setter rejects null.
     */
    public OnRatingChangeListener ratingChangeListener = new EmptyRatingChangeListener();

    public final void initStars() {
        // Tags 1 through 5 store each star's rating value, which the click listener reads back.
        for (int i = 1; i <= MAX_RATING; i++) {
            final StarButton star = new StarButton(getContext());
            star.setTag(i);
            star.setOnClickListener(new StarClickListener());
            addView(star);
            stars.add(star);
        }
    }

    public IntegerRatingBar(final Context context) {
        super(context);
        initStars();
    }

    public int getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        Preconditions.checkNotNull(listener, "OnRatingBarChangeListener must be not null!");

        ratingChangeListener = listener;
    }

    /**
     * Clamps the value, then checks the first rating stars. Example: 7 becomes 5 with all stars
     * checked, -2 becomes 0 with none checked, and 3 checks indexes 0 to 2. The listener is not
     * called.
     */
    public void setRating(final int rating) {
        int correctRating = rating;
        if (rating < MIN_RATING) {
            correctRating = MIN_RATING;
        } else if (rating > MAX_RATING) {
            correctRating = MAX_RATING;
        }
        this.rating = correctRating;
        for (int i = 0; i < MAX_RATING; i++) {
            stars.get(i).setChecked(i < this.rating);
        }
    }

    public IntegerRatingBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    public IntegerRatingBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initStars();
    }

    public static final class EmptyRatingChangeListener implements OnRatingChangeListener {

        @Override
        public final void onRatingChanged(final int rating) {
            // do nothing.
        }
    }

    public final class StarClickListener implements View.OnClickListener {

        @Override
        public final void onClick(final View v) {
            // The tag is the star's 1-based position, so tapping the third star makes the rating 3
            // and checks indexes 0 to 2 before the listener receives 3.
            rating = (int) v.getTag();
            for (int i = 0; i < MAX_RATING; i++) {
                stars.get(i).setChecked(i < rating);
            }
            ratingChangeListener.onRatingChanged(rating);
        }
    }

    public interface OnRatingChangeListener {
        /**
         * Обработчик изменения рейтинга
         *
         * @param newRating новое значение рейтинга
         */
        void onRatingChanged(int newRating);
    }
}
