/*
 * A text view with three extra drawable states (error, custom focus and permission denied) taken
 * from its boolean flags. Each setter refreshes the drawable state only on a real change, which
 * leads Android back into onCreateDrawableState to merge the checker's states into the standard
 * ones. Unlike the layout variants, onCreateDrawableState is not final here, so subclasses such as
 * ErrorTextView and HidableTextView can override it.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ActivityStateChecker;
import unnamed.CustomStateView;

public class CustomStateTextView extends AppCompatTextView implements CustomStateView<CustomStateTextView> {

    /**
     * Public flags read by onCreateDrawableState; change them through the setters so the drawable
     * state is refreshed.
     */
    public boolean errorState = false;
    public boolean customFocusState = false;
    public boolean permissionDeniedState = false;

    public CustomStateTextView(Context context) {
        super(context);
    }

    public CustomStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CustomStateTextView getView() {
        return this;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Null from the checker falls through to the unmodified superclass state set.
        final int[] stateSet = ActivityStateChecker.getDrawableStates(errorState, customFocusState, permissionDeniedState);
        if (stateSet != null) {
            // The returned array gets stateSet.length spare slots, which mergeDrawableStates
            // fills; with three custom states and extraSpace 1, four slots are reserved.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + stateSet.length);
            mergeDrawableStates(drawableState, stateSet);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public CustomStateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCustomFocus(boolean customFocusState) {
        if (this.customFocusState != customFocusState) {
            this.customFocusState = customFocusState;
            refreshDrawableState();
        }
    }

    @Override
    public void setError(boolean error) {
        // The value is compared first so an unchanged flag causes no refresh.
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
