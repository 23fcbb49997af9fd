/*
 * Shows a one-line text summary of filter criteria inside a clickable container, next to a clean
 * button. All constructors end in the three-argument one, which inflates the binding into this
 * frame and then gives the container and the clean button click handlers built with this view.
 * setData turns the criteria into text and shows or hides the container. The two callbacks are
 * held in public fields that their setters overwrite, null included.
 */
package ru.belnovia.dbo.client.android.ui.history.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import unnamed.ClickAction9;
import unnamed.ClickHandler3;
import unnamed.Converter;
import unnamed.FilterDescriptionBinding;
import unnamed.ViewUtils;

/**
 * Summary of the active history filter. A tap on it opens the filter; the clean button resets the
 * filter and hides the summary.
 */
public class FilterDescriptionView extends FrameLayout {

    public interface CleanListener {
        void onClean();
    }

    public interface FilterListener {
        void onFilter();
    }

    public final FilterDescriptionBinding binding;

    public CleanListener cleanListener;

    public FilterListener filterListener;

    public FilterDescriptionView(Context context) {
        this(context, null);
    }

    public FilterDescriptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The click handlers below need the inflated container and button, so inflation comes
        // first.
        binding = FilterDescriptionBinding.inflate(LayoutInflater.from(context), this);
        binding.container.setOnClickListener(new ClickAction9(1, this));
        binding.cleanButton.setOnClickListener(new ClickHandler3(3, this));
    }

    /**
     * The converter turns the criteria into the summary text; a null text (criteria equal to the
     * defaults) hides the summary.
     */
    public <T> void setData(T criteria, Converter<T, ? extends CharSequence> converter) {
        CharSequence description = converter.convert(criteria);
        binding.description.setText(description);
        // Only null hides the container: an empty string from the converter still leaves it
        // visible, with no text in it.
        ViewUtils.setVisibleOrGone(description != null, binding.container);
    }

    public void setCleanListener(CleanListener listener) {
        this.cleanListener = listener;
    }

    public void setFilterListener(FilterListener listener) {
        this.filterListener = listener;
    }
}
