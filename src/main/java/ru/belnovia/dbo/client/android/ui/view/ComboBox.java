/*
 * Builds a horizontal combo field from an inflated binding whose first view is a ComboImageView
 * and whose second is an IconedEditText, and keeps the two in step. initialize, run by both
 * constructors, hooks a text watcher that reports each text change to manualTextChangeListener and
 * installs default listeners. setEditTextEnabled decides whether the text is typed or only reached
 * through the image, adjusting focusability, margin and which child mirrors the other's press or
 * focus state. Enabled, error and focusable flags are applied to the layout first, then to both
 * children.
 */
package ru.belnovia.dbo.client.android.ui.view;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.StringUtils;
import unnamed.ClickHandler5;
import unnamed.ComboBoxHintListener;
import unnamed.FieldViewBinding;
import unnamed.FocusChangeNotifier;
import unnamed.InputTypeMapper;
import unnamed.PressedListener;
import unnamed.TaskRunnable3;

public class ComboBox extends CustomStateLinearLayout implements FocusChangeNotifier {

  public interface TextChangeListener {
    
    void onTextChanged(String modifiedString);
    
  }
  
  public static final int NO_STATE = 0;

  public View.OnClickListener buttonClickListener;
  /**
   * Receives the full text after every change to the edit text, including changes made through
   * setComboText, because TextChangeWatcher reports from afterTextChanged.
   */
  public TextChangeListener manualTextChangeListener;
  
  /**
   * Holds the last value given to setEditTextEnabled. onSizeChanged reads it to decide whether to
   * post the layout task again. It starts true before setEditTextEnabled has run, so the children
   * keep their inflated settings until that call.
   */
  public boolean editTextEnabled = true;

  /**
   * As a field initializer this runs after the superclass constructor and before each constructor
   * body, so the children exist by the time initialize casts them.
   */
  public final FieldViewBinding binding = FieldViewBinding.inflateComboField(LayoutInflater.from(getContext()), this);
  
  public ComboBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public ComboBox(Context context) {
    super(context);
    initialize();
  }

  public final void initialize() {
    setOrientation(HORIZONTAL);
    IconedEditText editText = (IconedEditText) binding.second;
    editText.addTextChangedListener(new TextChangeWatcher());
    buttonClickListener = StringUtils.createStub(View.OnClickListener.class);
    // A no-op listener lets TextChangeWatcher call it without a null check until a real listener
    // is set.
    manualTextChangeListener = new EmptyTextChangeListener();
    ComboBoxHintListener ownerListener = new ComboBoxHintListener(this);

    Preconditions.checkNotNull(ownerListener, "Listener must not be null!");
    editText.enabledListeners.add(ownerListener);
  }

  @Override
  public final void addFocusChangeListener(FocusChangeNotifier.Listener callback) {
    ((IconedEditText) binding.second).addFocusChangeListener(callback);
  }
  
  public String getComboText() {
    return ((IconedEditText) binding.second).getText().toString();
  }
  
  @Override
  public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    // Passes focus on to the image with the same direction and previous rect, so focus lands on
    // the image rather than on the layout.
    if(gainFocus) ((ComboImageView) binding.first).requestFocus(direction, previouslyFocusedRect);
  }
  
  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // A resize while typing is off posts the same task that setEditTextEnabled(false) posts, so it
    // runs again for the new size on a later turn of the message loop.
    if(!editTextEnabled) {
      post(new TaskRunnable3(4, this));
    }
  }
  
  public void setComboText(String value) {
    ((IconedEditText) binding.second).setText(value);
  }

  public void setEditTextEnabled(boolean enabled) {
    editTextEnabled = enabled;
    
    IconedEditText editText = (IconedEditText) binding.second;
    editText.setFocusable(enabled);
    editText.setCursorVisible(enabled);
    // The hint is set to the same string resource whether typing is on or off.
    editText.setHint(getResources().getString(2131886399));
    
    ComboImageView imageView = (ComboImageView) binding.first;
    // The image click handler is installed on both paths.
    imageView.setOnClickListener(new ClickHandler5(4, this));
    
    MarginLayoutParams comboImageLayout = (MarginLayoutParams) imageView.getLayoutParams();
    // The left margin comes from a dimension resource when typing is on and is 0 when it is off.
    // requestLayout then applies the changed params.
    comboImageLayout.leftMargin = editTextEnabled ? getResources().
      getDimensionPixelSize(2131166167) : 0;
    imageView.requestLayout();
    
    if(!editTextEnabled) {
      post(new TaskRunnable3(4, this));
    }
    
    // This replaces any focus listener set earlier through setOnEditorFocusChanged, and its
    // delegate is null, so only the image's custom focus follows the edit text. A later
    // setOnEditorFocusChanged call replaces this listener, and the image then stops mirroring
    // focus.
    if(editTextEnabled) {
      editText.setOnFocusChangeListener(new FocusChangeDelegate(this, null));
      // Pressing the edit text also presses the image.
      editText.setOnPressedListener(new ImagePressListener());
    } else {
      // With typing off, pressing the image gives the edit text custom focus instead.
      imageView.setOnPressedListener(new EditTextPressListener());
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    ((ComboImageView) binding.first).setEnabled(enabled);
    ((IconedEditText) binding.second).setEnabled(enabled);
  }

  @Override
  public void setError(boolean error) {
    super.setError(error);
    ((ComboImageView) binding.first).setError(error);
    ((IconedEditText) binding.second).setError(error);
  }

  @Override
  public void setFocusable(boolean focusable) {
    super.setFocusable(focusable);
    ((ComboImageView) binding.first).setFocusable(focusable);
    ((IconedEditText) binding.second).setFocusable(focusable);
  }
  
  public void setInline(boolean inline) {
    ((ComboImageView) binding.first).setImageResource(inline ? 2131231257 : 2131231258);
  }

  public void setInputType(InputTypeMapper.Kind kind) {
    TextView textView = (IconedEditText) binding.second;
    Preconditions.checkNotNull(textView, "Decorated text view must be not null!");
    Preconditions.checkArgument(textView instanceof EditText, "InputType changed available only for EditText!");
    // A null kind leaves the input type untouched. Ordinals 0 and 3 reach the XOR line below,
    // ordinal 2 takes the mask line, and any other ordinal returns with no change.
    if(kind != null) {
      int ordinal = kind.ordinal();
      if(ordinal != 0) {
        if(ordinal == 2) {
          // Java precedence makes this (type & ~0x90) | 0x21: the 0x90 bits are cleared, then 0x21
          // is set.
          textView.setRawInputType(textView.getInputType() & ~0x90 | 0x21);
          return;
        }
        if(ordinal != 3) {
          return;
        }
      }
      // Precedence makes this (type ^ 2) | 3, so the two low bits always end up set. For example,
      // 0x20 becomes 0x22 and then 0x23.
      textView.setRawInputType(textView.getInputType() ^ 2 | 3);
    }
  }

  public void setOnButtonClickListener(  OnClickListener listener) {
    Preconditions.checkNotNull(listener, "Listener must not be null!");
    buttonClickListener = listener;
  }

  public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
    Preconditions.checkNotNull(listener, "Listener must not be null!");
    ((IconedEditText) binding.second).setOnEditorActionListener(listener);
  }

  public void setOnEditorFocusChanged(OnFocusChangeListener listener) {
    Preconditions.checkNotNull(listener, "Listener must not be null!");
    ((IconedEditText) binding.second).setOnFocusChangeListener(listener);
  }

  /**
   * Unlike the other setters, this one accepts null. A null listener makes the next text change
   * throw inside TextChangeWatcher.
   */
  public void setOnManuallyTextChangeListener(TextChangeListener listener) {
    manualTextChangeListener = listener;
  }
  
  public final class ImagePressListener implements PressedListener {

    @Override
    public final void onPressedChanged(boolean pressed) {
      ComboImageView comboImageView = (ComboImageView) binding.first;
        comboImageView.setPressed(pressed);
    }
  }
  
  /**
   * The class is static, so it reaches the combo only through owner. It updates the image's custom
   * focus before it forwards to the optional delegate.
   */
  public static final class FocusChangeDelegate implements OnFocusChangeListener {
    
    public final ComboBox owner;
    public final OnFocusChangeListener delegate;
    
    public FocusChangeDelegate(ComboBox owner, OnFocusChangeListener delegate) {
      this.owner = owner;
      this.delegate = delegate;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
      ComboImageView imageView = (ComboImageView) owner.binding.first;
      imageView.setCustomFocus(hasFocus);
      if(delegate != null) delegate.onFocusChange(v, hasFocus);
    }
    
  }
  
  public final class EditTextPressListener implements PressedListener {
    
    @Override
    public final void onPressedChanged(boolean pressed) {
      IconedEditText editText = (IconedEditText) binding.second;
      editText.setCustomFocus(pressed);
    }
    
  }
  
  public static final class EmptyTextChangeListener implements TextChangeListener {
    
    @Override
    public final void onTextChanged(String modifiedString) {}
    
  }
  
  public final class TextChangeWatcher implements TextWatcher {
    
    @Override
    public final void afterTextChanged(Editable s) {
      // Called for every edit, typed or programmatic, with the whole current text rather than only
      // the changed span.
      manualTextChangeListener.onTextChanged(s.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
    
  }
}
