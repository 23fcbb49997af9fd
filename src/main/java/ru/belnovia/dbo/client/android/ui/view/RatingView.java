/*
 * Wraps an inflated rating bar and a text view. setRating pushes a value into the bar and shows a
 * text chosen for the resulting rating, while user changes on the bar reach an adapter built with
 * this view. The value change listener is public state that the setter replaces.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;

import java.util.HashMap;

import unnamed.BaseMapper;
import unnamed.RatingChangeAdapter;
import unnamed.RatingViewBinding;
import unnamed.StringUtils;
import unnamed.ValueChangeListener;

public final class RatingView extends FrameLayout {
    /**
     * Field initializers run after the FrameLayout constructor and before each constructor body,
     * so the binding exists when the body attaches the adapter.
     */
    public final RatingViewBinding binding = RatingViewBinding.inflate(LayoutInflater.from(getContext()), this);

    /**
     * Starts as a stub, so it is never null; the setter rejects null.
     */
    public ValueChangeListener<Integer> valueChangeListener = StringUtils.createStub(ValueChangeListener.class);

    public RatingView(final Context context) {
        super(context);

        final RatingChangeAdapter adapter = new RatingChangeAdapter(this);
        binding.ratingBar.setOnRatingChangeListener(adapter);
    }


    public int getRating() {
        return binding.ratingBar.getRating();
    }


    public void setOnValueChangeListener(final ValueChangeListener<Integer> listener) {
        Preconditions.checkNotNull(listener, "ValueChangedListener must be not null!");

        valueChangeListener = listener;
    }

    /**
     * A null rating becomes 0. The text is looked up from the bar's rating after its clamping, so
     * 9 shows the text for 5 and -1 looks up 0.
     */
    public void setRating(final Integer newRating) {
        int itemRatingBar = 0;
        if (newRating != null) {
            itemRatingBar = newRating;
        }
        binding.ratingBar.setRating(itemRatingBar);

        binding.ratingText.setText(new RatingTextMapper().map(binding.ratingBar.getRating()).intValue());
    }

    public RatingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final RatingChangeAdapter adapter = new RatingChangeAdapter(this);
        binding.ratingBar.setOnRatingChangeListener(adapter);
    }

    public RatingView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final RatingChangeAdapter adapter = new RatingChangeAdapter(this);
        binding.ratingBar.setOnRatingChangeListener(adapter);
    }

    public static final class RatingTextMapper extends BaseMapper<Integer, Integer> {
        /**
         * Maps each star count from 1 to 5 to a string resource id; 0 and all other values have no
         * entry.
         */
        public static final HashMap<Integer, Integer> TEXT_BY_RATING;
        static {
            final HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
            Preconditions.checkNotNull(map, "Map must not be null!");

            map.put(1, 2131886974);
            map.put(2, 2131886188);
            map.put(3, 2131886744);
            map.put(4, 2131886485);
            map.put(5, 2131886455);

            TEXT_BY_RATING = map;
        }

        public RatingTextMapper() {
            super(TEXT_BY_RATING, 2131886451);
        }
    }
}
