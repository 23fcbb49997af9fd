/*
 * Button that adds error, custom focus and permission-denied flags to its drawable state, so
 * state-list drawables can react to them. Each setter stores its flag and calls
 * refreshDrawableState only on a real change. Android then rebuilds the state through
 * onCreateDrawableState, which merges in whatever getDrawableStates returns, or keeps the default
 * state when that call returns null.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.ActivityStateChecker;
import unnamed.CustomStateView;

public class CustomStateButton extends AppCompatButton implements CustomStateView<CustomStateButton> {

  public boolean error = false;
  public boolean customFocus = false;
  public boolean permissionDenied = false;
  
  public CustomStateButton(Context context) {
    super(context);
  }

  public CustomStateButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomStateButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  public CustomStateButton getView() {
    return this;
  }
  
  @Override
  public final int[] onCreateDrawableState(int extraSpace) {
    int[] states = ActivityStateChecker.getDrawableStates(error, customFocus, permissionDenied);
    if(states != null) {
      // extraSpace grows by states.length, so the array from super has free slots for
      // mergeDrawableStates to fill.
      int[] superStates = super.onCreateDrawableState(extraSpace + states.length);
      mergeDrawableStates(superStates, states);
      return superStates;
    }
    return super.onCreateDrawableState(extraSpace);
  }
  
  @Override
  public void setCustomFocus(boolean customFocus) {
    // Comparing first means that setting the same value again causes no drawable state rebuild.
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
  
  public void setPermissionDenied(boolean permissionDenied) {
    if(this.permissionDenied != permissionDenied) {
      this.permissionDenied = permissionDenied;
      refreshDrawableState();
    }
  }
  
}
