/*
 * An edit text with the same error, custom focus and permission denied drawable states as the
 * other custom state views, plus listeners for focus, enabled, keyboard action and pressed
 * changes. Focus, enabled and action callbacks let the superclass act first and then inform their
 * listeners in registration order. The single pressed listener is told just before the superclass
 * changes state. The constructors also stop the keyboard from going full screen.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.ActionListenable;
import unnamed.ActivityStateChecker;
import unnamed.CustomStateView;
import unnamed.FocusChangeNotifier;
import unnamed.PressedListener;
import unnamed.ViewUtils;

public class IconedEditText extends AppCompatEditText implements CustomStateView<IconedEditText>, FocusChangeNotifier, ActionListenable {
    /**
     * Notified by setEnabled after the superclass has changed the enabled state.
     */
    public final LinkedList<EnabledChangeListener> enabledListeners = new LinkedList<EnabledChangeListener>();
    public final ArrayList<FocusChangeNotifier.Listener> focusListeners = new ArrayList<FocusChangeNotifier.Listener>();
    public final ArrayList<ActionListenable.Listener> actionListeners = new ArrayList<ActionListenable.Listener>();
    /**
     * A no-op default so setPressed can call it without a null check; setOnPressedListener
     * replaces it.
     */
    public PressedListener pressedListener = new PressedListener() {
        @Override
        public void onPressedChanged(boolean isPressed) {
        }
    };
    public boolean errorState = false;
    public boolean customFocusState = false;
    public boolean permissionDeniedState = false;

    public IconedEditText(Context context) {
        super(context);
        updateImeOptions();
    }

    public IconedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateImeOptions();
    }

    public IconedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updateImeOptions();
    }

    public final void updateImeOptions() {
        // The flag is OR-ed in so IME options already set, for instance from XML, are kept; it is
        // added only when ViewUtils.isApiAtLeast(11) passes.
        if (ViewUtils.isApiAtLeast(11)) {
            setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        }
    }

    @Override
    public IconedEditText getView() {
        return this;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        final int[] stateSet = ActivityStateChecker.getDrawableStates(errorState, customFocusState, permissionDeniedState);
        if (stateSet != null) {
            // The merge needs stateSet.length spare slots in the superclass array, so they are
            // requested here.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + stateSet.length);
            mergeDrawableStates(drawableState, stateSet);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The superclass runs first so listeners see the view already in its new focus state.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        for (FocusChangeNotifier.Listener listener : focusListeners) {
            listener.onFocusChanged(focused);
        }
    }

    @Override
    public void setCustomFocus(boolean customFocusState) {
        if (this.customFocusState != customFocusState) {
            this.customFocusState = customFocusState;
            refreshDrawableState();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Listeners are called on every setEnabled, even when the value did not change, since
        // nothing compares it with the previous state.
        for (EnabledChangeListener listener : enabledListeners) {
            listener.onEnabledChanged(enabled);
        }
    }

    @Override
    public void setError(boolean error) {
        if (this.errorState != error) {
            this.errorState = error;
            refreshDrawableState();
        }
    }

    @Override
    public void setPressed(boolean isPressed) {
        // The listener fires only on a real change and before super.setPressed, so during the
        // callback isPressed still returns the old value.
        if (isPressed() != isPressed) {
            pressedListener.onPressedChanged(isPressed);
        }
        super.setPressed(isPressed);
    }

    @Override
    public final void addFocusChangeListener(final FocusChangeNotifier.Listener listener) {
        // A null listener is rejected at once with a NullPointerException rather than when focus
        // changes.
        Preconditions.checkNotNull(listener, "focus change listener must be not null!");
        focusListeners.add(listener);
    }

    @Override
    public final void addActionListener(final ActionListenable.Listener listener) {
        Preconditions.checkNotNull(listener, "action listener must be not null!");
        actionListeners.add(listener);
    }

    /**
     * Listeners hear every keyboard action after the edit text has handled it.
     */
    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        for (ActionListenable.Listener listener : actionListeners) {
            listener.onAction(actionCode);
        }
    }

    public void setPermissionDenied(boolean denied) {
        // Same guard as setError: the drawable state is refreshed only when the flag actually
        // flips.
        if (this.permissionDeniedState != denied) {
            this.permissionDeniedState = denied;
            refreshDrawableState();
        }
    }

    public void setOnPressedListener(PressedListener pressedListener) {
        // This replaces rather than adds, so only one pressed listener is active at a time.
        Preconditions.checkNotNull(pressedListener, "onPressedListener must be not null!");
        this.pressedListener = pressedListener;
    }

    public interface EnabledChangeListener {
        void onEnabledChanged(boolean enabled);
    }
}
