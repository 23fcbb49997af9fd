/*
 * Image view with error, custom focus and permission-denied drawable-state flags that also reports
 * changes in its pressed state to a replaceable listener. Each flag setter refreshes the drawable
 * state only on a real change, and onCreateDrawableState merges the states from getDrawableStates
 * into the default set when that call returns non-null.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.common.base.Preconditions;

import unnamed.ActivityStateChecker;
import unnamed.PressedListener;
import unnamed.CustomStateView;

public class CustomStateImageView extends AppCompatImageView implements CustomStateView<CustomStateImageView> {

  public boolean error = false;
  public boolean customFocus = false;
  public boolean permissionDenied = false;
  
  /**
   * Default no-op listener, so setPressed needs no null check. setOnPressedListener rejects null
   * so that a listener is always present.
   */
  public PressedListener onPressedListener = new PressedListener() {
    @Override
    public void onPressedChanged(boolean pressed) {
    }
  };

  public CustomStateImageView(Context context) {
    super(context);
  }

  public CustomStateImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomStateImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  public CustomStateImageView getView() {
    return this;
  }
  
  @Override
  public final int[] onCreateDrawableState(int extraSpace) {
    // When states is non-null, its length is added to extraSpace so that mergeDrawableStates has
    // room in the array from super. Otherwise the default state set is returned.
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
    // The listener is told before super applies the change, and only when the state actually
    // flips. For example, pressing an already pressed view calls nothing.
    if(isPressed() != pressed) onPressedListener.onPressedChanged(pressed);
    super.setPressed(pressed);
  }
  
}
