/*
 * Relative layout that inflates a ComboImageBinding into itself. It forwards custom focus, enabled
 * and error changes to the binding's target image after applying them to itself.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import unnamed.ComboImageBinding;

public class ComboRelativeLayout extends CustomStateRelativeLayout {

  /**
   * Inflated as a field initializer, so it runs after the superclass constructor and before each
   * constructor body.
   */
  public final ComboImageBinding binding = ComboImageBinding.inflate(LayoutInflater.from(getContext()), this);

  public ComboRelativeLayout(Context context) {
    super(context);
  }

  public ComboRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ComboRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  @Override
  public void setCustomFocus(boolean customFocus) {
    super.setCustomFocus(customFocus);
    ((ComboImageView) binding.target).setCustomFocus(customFocus);
  }
  
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    ((ComboImageView) binding.target).getView().setEnabled(enabled);
  }
  
  @Override
  public void setError(boolean error) {
    super.setError(error);
    ((ComboImageView) binding.target).setError(error);
  }
  
}
