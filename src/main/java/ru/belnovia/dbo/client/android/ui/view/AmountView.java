/*
 * Text view that shows an AmountMto through a Converter and adds the sign of its sum as a custom
 * drawable state, positive, negative or zero, which state-list resources can match. The converter
 * comes from construction: the one-argument constructor uses an AmountFormatter, and the XML
 * constructors use readAttributes to pick AmountFormatter or AmountSignFormatter. setConverter can
 * replace it later. setValue stores the value, formats the text and calls refreshDrawableState,
 * which makes the framework call onCreateDrawableState again with the new sum.
 */
package ru.belnovia.dbo.client.android.ui.view;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.welrotec.dbo.client.protocol.AmountMto;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;

import unnamed.AmountFormatter;
import unnamed.Converter;

public class AmountView<T extends AmountMto> extends CustomStateTextView {

    /**
     * One-element state sets. onCreateDrawableState merges at most one of them per call, which is
     * why it asks for extraSpace + 1.
     */
    public static final int[] POSITIVE_STATE = {R.attr.pozitiveSum};
    public static final int[] NEGATIVE_STATE = {R.attr.negativeSum};
    public static final int[] ZERO_STATE = {R.attr.emptySum};

    public Converter<T, CharSequence> converter;
    public T value;
    public int color;
    /**
     * When true, onCreateDrawableState adds no sum state.
     */
    public boolean ignoreSumState;

    /**
     * Delegates with null attrs, so readAttributes does nothing. The fields are then set here:
     * state tracking on, fixed text color, default color, and an AmountFormatter with false in the
     * argument that readAttributes fills from showMinorCurrencyUnits.
     */
    public AmountView(final Context context) {
        this(context, null);

        this.ignoreSumState = false;
        this.setTextColor(ContextCompat.getColor(context, 2131099732));
        this.color = ContextCompat.getColor(context, 2131100548);
        this.converter = (Converter<T, CharSequence>) (Converter) new AmountFormatter(context, false);
    }

    public AmountView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AmountView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public T getValue() {
        return value;
    }

    /**
     * Runs only with attributes present. ta.getValue reports whether the sign attribute is set,
     * and result.data is used as an index into SignMode.values(); for example, data 1 selects the
     * second constant. When the attribute is absent, data stays 0 and values()[0] is looked up,
     * but the AmountFormatter branch is taken.
     */
    public final void readAttributes(final Context context, final AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AmountView);
            boolean showMinorCurrencyUnits = ta.getBoolean(5, false);
            ignoreSumState = ta.getBoolean(2, false);
            color = ta.getColor(0,
                    ContextCompat.getColor(getContext(), 2131100548));
            TypedValue result = new TypedValue();
            boolean useSign = ta.getValue(6, result);
            AmountSignFormatter.SignMode signMode = AmountSignFormatter.SignMode.values()[result.data];
            this.converter = !useSign
                    ? (Converter<T, CharSequence>) (Converter) new AmountFormatter(getContext(), showMinorCurrencyUnits)
                    : (Converter<T, CharSequence>) (Converter) new AmountSignFormatter(getContext(), signMode, color);
            // Returns the TypedArray to the framework, so it comes after every read.
            ta.recycle();
        }
    }

    @Override
    public final int[] onCreateDrawableState(final int extraSpace) {
        // A null value, or ignoreSumState, adds no extra state. Example: a sum of -5.0 adds
        // NEGATIVE_STATE. Both 0.0 and -0.0 fail both comparisons and fall to ZERO_STATE.
        final T value = this.value;
        if (value != null && !ignoreSumState) {
            double sum = value.getSum();
            if (sum > 0.0) {
                int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
                mergeDrawableStates(drawableState, POSITIVE_STATE);
                return drawableState;
            } else if (sum < 0.0) {
                int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
                mergeDrawableStates(drawableState, NEGATIVE_STATE);
                return drawableState;
            } else {
                int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
                mergeDrawableStates(drawableState, ZERO_STATE);
                return drawableState;
            }
        }
        return super.onCreateDrawableState(extraSpace);
    }

    public void setConverter(Converter<T, CharSequence> converter) {
        Preconditions.checkNotNull(converter, "amount converter must be not null!");
        this.converter = converter;
    }

    /**
     * The converter is used only for a non-null value; null clears the text. The drawable state is
     * refreshed in both cases, so the sign state drops once the value is null.
     */
    public void setValue(final T value) {
        final Converter<T, CharSequence> fmt = this.converter;
        this.value = value;
        if (value == null) {
            this.setText("");
        } else {
            this.setText(fmt.convert(value));
        }
        refreshDrawableState();
    }
}
