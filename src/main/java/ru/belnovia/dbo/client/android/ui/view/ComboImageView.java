/*
 * Image view that adds error, custom focus and permission-denied flags to its drawable state and
 * reports changes in its pressed state to a replaceable listener. Each flag setter stores the
 * value and calls refreshDrawableState only when the value changes, and Android then rebuilds the
 * state through onCreateDrawableState.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.common.base.Preconditions;

import unnamed.ActivityStateChecker;
import unnamed.PressedListener;
import unnamed.CustomStateView;

public class ComboImageView extends AppCompatImageView implements CustomStateView<ComboImageView> {

  public boolean error = false;
  public boolean customFocus = false;
  public boolean permissionDenied = false;
  
  /**
   * Default no-op listener, so setPressed can call it without a null check. The setter rejects
   * null so that this stays true.
   */
  public PressedListener onPressedListener = new PressedListener() {
    @Override
    public void onPressedChanged(boolean pressed) {
    }
  };

  public ComboImageView(Context context) {
    super(context);
  }

  public ComboImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ComboImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  public ComboImageView getView() {
    return this;
  }
  
  @Override
  public final int[] onCreateDrawableState(int extraSpace) {
    // getDrawableStates may return null, and then the default state set is used. Otherwise its
    // length is added to extraSpace, so the array from super has room for mergeDrawableStates to
    // append the extra entries.
    int[] states = ActivityStateChecker.getDrawableStates(error, customFocus, permissionDenied);
    if(states != null) {
      int[] superStates = super.onCreateDrawableState(extraSpace + states.length);
      mergeDrawableStates(superStates, states);
      return superStates;
    }
    return super.onCreateDrawableState(extraSpace);
  }
  
  @Override
  public void setCustomFocus(boolean customFocus) {
    if(this.customFocus != customFocus) {
      this.customFocus = customFocus;
      refreshDrawableState();
    }
  }
  
  @Override
  public void setError(boolean error) {
    if(this.error != error) {
      this.error = error;
      refreshDrawableState();
    }
  }
  
  public void setOnPressedListener(PressedListener listener) {
    Preconditions.checkNotNull(listener, "onPressedListener must be not null!");
    onPressedListener = listener;
  }
  
  public void setPermissionDenied(boolean permissionDenied) {
    if(this.permissionDenied != permissionDenied) {
      this.permissionDenied = permissionDenied;
      refreshDrawableState();
    }
  }
  
  @Override
  public void setPressed(boolean pressed) {
    // The check runs before super changes the state, so the listener fires once per real
    // transition and not on repeated calls with the same value.
    if(isPressed() != pressed) onPressedListener.onPressedChanged(pressed);
    super.setPressed(pressed);
  }
  
}
