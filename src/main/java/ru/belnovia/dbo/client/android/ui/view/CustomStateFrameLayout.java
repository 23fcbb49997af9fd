/*
 * Frame layout carrying three custom drawable-state flags: error, custom focus and permission
 * denied. The setters refresh the drawable state only when a flag actually changes.
 * onCreateDrawableState merges the extra states from getDrawableStates into the default set when
 * that call returns non-null.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ActivityStateChecker;
import unnamed.CustomStateView;

public class CustomStateFrameLayout extends FrameLayout implements CustomStateView<CustomStateFrameLayout> {

  public boolean error = false;
  public boolean customFocus = false;
  public boolean permissionDenied = false;
  
  public CustomStateFrameLayout(Context context) {
    super(context);
  }

  public CustomStateFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomStateFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  public CustomStateFrameLayout getView() {
    return this;
  }
  
  @Override
  public final int[] onCreateDrawableState(int extraSpace) {
    int[] states = ActivityStateChecker.getDrawableStates(error, customFocus, permissionDenied);
    if(states != null) {
      // Asking super for states.length extra slots leaves room for mergeDrawableStates to append
      // without resizing. When getDrawableStates returns null, the plain default set from the line
      // below is returned.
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
    // An unchanged value returns early, so repeated error updates cost no refresh.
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
