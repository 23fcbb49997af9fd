/*
 * A RelativeLayout that turns three boolean flags (error, custom focus and permission denied) into
 * extra drawable states. Each setter stores its flag and calls refreshDrawableState only when the
 * value actually changes. That refresh makes Android call onCreateDrawableState again, where the
 * states that ActivityStateChecker returns for the current flags are merged into the standard set.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.ActivityStateChecker;
import unnamed.CustomStateView;

public class CustomStateRelativeLayout extends RelativeLayout implements CustomStateView<CustomStateRelativeLayout> {

    /**
     * These fields are public, yet only the setters trigger a redraw; assigning a field directly
     * leaves the shown state stale until something else refreshes it.
     */
    public boolean errorState = false;
    public boolean customFocusState = false;
    public boolean permissionDeniedState = false;

    public CustomStateRelativeLayout(Context context) {
        super(context);
    }

    public CustomStateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CustomStateRelativeLayout getView() {
        return this;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // A null result means nothing is added, and the plain superclass state is returned.
        final int[] stateSet = ActivityStateChecker.getDrawableStates(errorState, customFocusState, permissionDeniedState);
        if (stateSet != null) {
            // The super call must reserve stateSet.length extra entries, otherwise
            // mergeDrawableStates has no room to write the custom states into.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + stateSet.length);
            mergeDrawableStates(drawableState, stateSet);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public CustomStateRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCustomFocus(boolean customFocusState) {
        // Setting the same value twice does nothing, so repeated calls cost no redraw.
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
