/*
 * A LinearLayout that carries three extra flags (error, custom focus and permission denied) and
 * exposes them as drawable states, so backgrounds and selectors can react to them. Each setter
 * stores its flag and calls refreshDrawableState only on a real change. Android then calls
 * onCreateDrawableState again, which asks ActivityStateChecker for the states matching the current
 * flags and appends them to the standard ones.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ActivityStateChecker;
import unnamed.CustomStateView;

public class CustomStateLinearLayout extends LinearLayout implements CustomStateView<CustomStateLinearLayout> {

    /**
     * These flags are public, but writing them directly does not refresh the drawable state; only
     * the setters below do that.
     */
    public boolean errorState = false;
    public boolean customFocusState = false;
    public boolean permissionDeniedState = false;

    public CustomStateLinearLayout(Context context) {
        super(context);
    }

    public CustomStateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CustomStateLinearLayout getView() {
        return this;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // When the checker returns null, the standard state set is used unchanged.
        final int[] stateSet = ActivityStateChecker.getDrawableStates(errorState, customFocusState, permissionDeniedState);
        if (stateSet != null) {
            // The extra slots are reserved because mergeDrawableStates writes into the free tail
            // of the array. For example, two custom states with extraSpace 0 yield an array with
            // two spare entries that the merge fills.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + stateSet.length);
            mergeDrawableStates(drawableState, stateSet);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public CustomStateLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCustomFocus(boolean customFocusState) {
        // The equality check skips a needless refresh when the flag already holds the requested
        // value.
        if (this.customFocusState != customFocusState) {
            this.customFocusState = customFocusState;
            refreshDrawableState();
        }
    }

    @Override
    public void setError(boolean error) {
        if (this.errorState != error) {
            this.errorState = error;
            refreshDrawableState();
        }
    }

    public void setPermissionDenied(boolean denied) {
        if (this.permissionDeniedState != denied) {
            this.permissionDeniedState = denied;
            refreshDrawableState();
        }
    }
}
