/*
 * Collects PIN digits in a string and mirrors them on a row of AnimatedPinItem children: the item
 * at index n lights up when digit n+1 arrives. init inflates the layout, gathers the indicator
 * children in layout order and fixes itemCount, and every later call indexes items by the current
 * value length. addDigit, removeDigit, setValue and clearPin keep value and the item states in
 * step. They notify three listeners: one when input starts, one when exactly itemCount digits are
 * in, and one when the PIN is cleaned. setError clears the PIN and then switches every item to its
 * error view with a fade and a horizontal shake.
 */
package ru.belnovia.dbo.client.android.ui.pin.indicator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateLinearLayout;

import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.PinIndicatorView;
import unnamed.PinItem;
import unnamed.PinState;
import unnamed.StringUtils;

public class InputPinVisualiser extends CustomStateLinearLayout implements PinIndicatorView {

    /**
     * Single-entry attribute array; the switch in init maps each obtained index back through it.
     */
    public static final int[] styleAttrs = new int[]{R.attr.pinIndicatorLayout};

    public final ArrayList<PinItem> items = new ArrayList<>();

    public PinCompletedListener pinCompletedListener;
    public PinCleanListener pinCleanListener;
    public StartPinInputListener startInputListener;
    public String value = "";
    public int itemCount;
    /**
     * Layout inflated into this view unless a pinIndicatorLayout attribute replaces it.
     */
    public int layoutResId = 2131558574;

    public InputPinVisualiser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InputPinVisualiser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public InputPinVisualiser(Context context) {
        super(context);
        init(null);
    }

    /**
     * Fires onStartInput whenever value is empty at call time. With itemCount 4 and value "123",
     * adding '4' activates items[3], makes value "1234" and passes it to onPinCompleted; after
     * that, further digits are ignored.
     */
    public final void addDigit(final Character digit) {
        if (StringUtils.isEmpty(value)) {
            startInputListener.onStartInput();
        }
        if (value.length() < itemCount) {
            items.get(value.length()).activate();
            value += digit;
            if (value.length() == itemCount) {
                pinCompletedListener.onPinCompleted(value);
            }
        }
    }

    /**
     * onClean fires before the last remaining digit is removed. Trimming first makes the new
     * length the index to deactivate: "123" becomes "12" and items[2] goes back to empty. An empty
     * value is left unchanged.
     */
    public final void removeDigit() {
        if (value.length() == 1) {
            pinCleanListener.onClean();
        }
        if (value.length() > 0) {
            value = value.substring(0, value.length() - 1);
            items.get(value.length()).deactivate();
        }
    }

    /**
     * Runs from each constructor. It appends to items rather than clearing it, so it must run only
     * once per instance.
     */
    public final void init(final AttributeSet attrs) {
        setClipChildren(false);
        setOrientation(HORIZONTAL);
        final TypedArray a;
        if (attrs != null) {
            a = getContext().obtainStyledAttributes(attrs, styleAttrs);
            TypedValue value = new TypedValue();
            for (int i = 0; i < a.getIndexCount(); ++i) {
                final int attr = a.getIndex(i);
                a.getValue(attr, value);
                // getIndex returns positions in styleAttrs, so only pinIndicatorLayout can match,
                // and its resource id replaces the default layout.
                switch (styleAttrs[attr]) {
                    case R.attr.pinIndicatorLayout: {
                        layoutResId = value.resourceId;
                        break;
                    }
                }
            }
            a.recycle();
        }

        final Logger2 logger = LoggerFactory.getLogger(InputPinVisualiser.class);
        // Inflation has to come before the child scan below, because the indicators come from this
        // layout.
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);

        // Placeholder listeners from StringUtils.createStub stay in place until the setters
        // replace them.
        pinCompletedListener = StringUtils.createStub(PinCompletedListener.class);
        startInputListener = StringUtils.createStub(StartPinInputListener.class);
        pinCleanListener = StringUtils.createStub(PinCleanListener.class);



        itemCount = 0;
        // Only direct children that implement PinItem count, and their order sets each item's
        // index. A PinItem that is not an AnimatedPinItem, or finding no PinItem at all, throws
        // IllegalArgumentException.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof PinItem) {
                Preconditions.checkArgument(
                        v instanceof AnimatedPinItem, "Indicator view " +
                                "must be instance of IndicatorItem. Actual '%s'", v.getClass()
                );
                items.add((AnimatedPinItem) v);
                itemCount++;
            }
        }
        Preconditions.checkArgument(itemCount > 0,
                "Illegal api usage. No PinIndicator direct children found inside InputPinVisualiser");
    }

    /**
     * Snaps every item to the empty look without fading, then empties value and fires onClean even
     * if value was already empty.
     */
    public final void clearPin() {
        for (int i = 0; i < itemCount; i++) {
            AnimatedPinItem item = (AnimatedPinItem) items.get(i);
            AnimatedPinItem.cancelAnimation((ImageView) item.binding.emptyView);
            AnimatedPinItem.cancelAnimation((ImageView) item.binding.activeView);
            AnimatedPinItem.cancelAnimation((ImageView) item.binding.errorView);
            ((ImageView) item.binding.emptyView).setAlpha(1f);
            ((ImageView) item.binding.activeView).setAlpha(0f);
            ((ImageView) item.binding.errorView).setAlpha(0f);
            item.state = PinState.EMPTY;
        }
        value = "";
        pinCleanListener.onClean();
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public final boolean isEmpty() {
        // True until exactly itemCount digits are entered, so a partly entered PIN counts as
        // empty.
        return value.length() != itemCount;
    }

    @Override
    public void setError(final boolean error) {
        super.setError(error);
        // With true, clearPin runs first (firing onClean and resetting the items) before each item
        // turns to ERROR; false only reaches the superclass.
        if (error) {
            clearPin();
            for (int i = 0; i < itemCount; i++) {
                final AnimatedPinItem item = (AnimatedPinItem) items.get(i);
                // Written before the fades start, so every StateRestoreListener on this item snaps
                // it to the error view.
                item.state = PinState.ERROR;
                item.fadeOut((ImageView) item.binding.activeView);
                item.fadeOut((ImageView) item.binding.emptyView);
                final View v = (ImageView) item.binding.errorView;
                AnimatedPinItem.cancelAnimation(v);
                final AnimatorSet animEdgeEnter = new AnimatorSet();
                animEdgeEnter.playTogether(
                        ObjectAnimator.ofFloat(v, "alpha", 0f, 1f),
                        ObjectAnimator.ofFloat(v, "scaleX", 0f, 1f),
                        ObjectAnimator.ofFloat(v, "scaleY", 0f, 1f)
                );
                animEdgeEnter.addListener(item.new StateRestoreListener());
                animEdgeEnter.setDuration(300).start();

                // Shake the error indicator horizontally
                final AnimatorSet animErrorEnter = new AnimatorSet();
                // AnimatorSet.setDuration(100) applies to each of the six steps, so the shake
                // lasts 600 ms, twice the 300 ms fade. Offsets use integer division: a view 25 px
                // wide swings between +12 and -12 px.
                animErrorEnter.playSequentially(
                        ObjectAnimator.ofFloat(v, "translationX", 0, v.getWidth() / 2),
                        ObjectAnimator.ofFloat(v, "translationX", v.getWidth() / 2, -v.getWidth() / 2),
                        ObjectAnimator.ofFloat(v, "translationX", -v.getWidth() / 2, v.getWidth() / 2),
                        ObjectAnimator.ofFloat(v, "translationX", v.getWidth() / 2, -v.getWidth() / 2),
                        ObjectAnimator.ofFloat(v, "translationX", -v.getWidth() / 2, v.getWidth() / 2),
                        ObjectAnimator.ofFloat(v, "translationX", v.getWidth() / 2, 0)
                );
                // The end snap restores only alpha and scale; translationX comes back to 0 through
                // the last step.
                animErrorEnter.addListener(item.new StateRestoreListener());
                animErrorEnter.setDuration(100).start();
            }
        }
    }

    @Override
    public void setOnPinCleanListener(final PinCleanListener listener) {
        // Guava throws NullPointerException for a null listener, so these setters never store
        // null.
        Preconditions.checkNotNull(listener, "listener must be not null");
        pinCleanListener = listener;
    }

    @Override
    public void setPinCompletedListener(final PinCompletedListener listener) {
        Preconditions.checkNotNull(listener, "listener must be not null");
        pinCompletedListener = listener;
    }

    @Override
    public void setStartPinInputListener(final StartPinInputListener listener) {
        Preconditions.checkNotNull(listener, "listener must be not null");
        startInputListener = listener;
    }

    @Override
    public void setValue(final String value) {
        // onClean fires only when a non-empty value is replaced by an empty one.
        if (!StringUtils.isEmpty(this.value) && StringUtils.isEmpty(value)) {
            pinCleanListener.onClean();
        }
        // Replaying the digits through addDigit fires onStartInput for the first one and
        // onPinCompleted when itemCount is reached; any digits past itemCount are dropped.
        this.value = "";
        for (int i = 0; i < value.length(); i++) {
            final Character digit = value.charAt(i);
            addDigit(digit);
        }
    }

    /**
     * Does the same replay as setValue but activates items directly, so no listener is called;
     * digits past itemCount are dropped.
     */
    public void setValueWithoutNotify(final String value) {
        this.value = "";
        for (int i = 0; i < value.length(); i++) {
            final Character digit = value.charAt(i);
            if (this.value.length() < itemCount) {
                items.get(this.value.length()).activate();
                this.value += digit;
            }
        }
    }
}
