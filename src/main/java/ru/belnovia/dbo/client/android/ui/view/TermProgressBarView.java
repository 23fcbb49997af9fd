/*
 * Shows a TermProgressMto as a percentage on a ProgressBar held in the inflated binding. The last
 * value set is kept for getValue.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import ru.belnovia.dbo.client.protocol.card.TermProgressMto;

import unnamed.KeyStoreAdapter;

public class TermProgressBarView extends FrameLayout {

    public final KeyStoreAdapter binding;
    public TermProgressMto value;

    public TermProgressBarView(final Context context) {
        super(context);
        binding = KeyStoreAdapter.inflate(LayoutInflater.from(getContext()), this);
    }

    public TermProgressBarView(final Context context,
                               final AttributeSet attrs) {
        super(context, attrs);
        binding = KeyStoreAdapter.inflate(LayoutInflater.from(getContext()), this);
    }

    public TermProgressBarView(final Context context,
                               final AttributeSet attrs,
                               final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = KeyStoreAdapter.inflate(LayoutInflater.from(getContext()), this);
    }

    public TermProgressMto getValue() {
        // Before any value is set, a TermProgressMto built from (0, 0, 0) is returned instead of
        // null.
        return value == null ? new TermProgressMto(0, 0, 0) : value;
    }

    public void setValue(TermProgressMto value) {
        // value must be non-null, since its fields are read right away.
        this.value = value;

        final double start = value.getStart();
        final double end = value.getEnd();
        // Example: start 10, end 30 and current 15 give (15 - 10) * 100 / 20 = 25.
        final double ofTotal = (value.getCurrent() - start) * 100d / (end - start);
        final double percent = 0 + ofTotal;
        // The cast truncates toward zero, e.g. 37.9 becomes 37. The bar's maximum is set to 100 so
        // progress reads as a percent, and ProgressBar clamps values outside 0 to 100.
        final int progress = (int) percent;

        ((ProgressBar) binding.value).setMax(100);
        ((ProgressBar) binding.value).setProgress(progress);
    }
}
