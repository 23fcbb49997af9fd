/*
 * Binds a card number input view to a single value listener. The listener gets the card number
 * when the view reports a new number, when the input loses focus, and when the keyboard's done
 * action fires. setValue writes a number with all three reports muted by suppressCallback. None of
 * the listeners are installed until setValueListener runs. attach hands the frame lifecycle to the
 * view as its NFC reader, so that lifecycle object must also be an Encoder or the cast fails.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.ui.view.CardNumberInputView;

public final class CardNumberField extends ViewBinder<String> implements ValueField<String>, ActionListenable, LifecycleAware {
  public ValueListener<String> valueListener;
  /**
   * True only while setValue writes to the view, so any callback the view fires synchronously
   * during that write is not echoed back to the listener.
   */
  public boolean suppressCallback = false;
  public final CardNumberInputView view3;

  public CardNumberField(CardNumberInputView view) {
    super(String.class,view);
    view3 = view;
  }

  @Override
  public void addActionListener(ActionListenable.Listener listener) {
    this.view3.getCardNumberInputView().addActionListener(listener);
  }

  @Override
  public void attach(FieldHolder field, FrameLifecycle lifecycle) {
    // The frame's lifecycle is its screen's NFC state, which reads the card for the NFC button.
    view3.setNfcReader((Encoder) lifecycle);
  }

  @Override
  public void setValueListener(ValueListener<String> valueListener) {
    this.valueListener = valueListener;
    // The listeners are installed here rather than in the constructor, so the view reports nothing
    // before a value listener exists.
    view3.getCardNumberInputView().setOnFocusChangeListener(new CardNumberField.FocusChangeListener());
    view3.getCardNumberInputView().setOnEditorActionListener(new CardNumberField.EditorActionListener());
    view3.setOnCardNumberListener(new CardNumberField.CardNumberChangeListener());
  }
  @Override
  public String getValue() {
    return view3.getCardNumber();
  }



  public final class CardNumberChangeListener implements CardNumberInputView.CardNumberListener {
    @Override
    public void onCardNumber(String cardNumber) {
      if (valueListener != null && !suppressCallback) {
        valueListener.onChange(cardNumber);
      }
    }
  }

  public final class FocusChangeListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(final View view, boolean hasFocus) {
      if (!hasFocus) {
        if (valueListener != null && !suppressCallback) {
          valueListener.onChange(view3.getCardNumber());
        }
      }
    }
  }

  public final class EditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // The action is consumed only when a listener got the value; otherwise false is returned,
      // the keyboard stays open and the default editor handling runs.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (valueListener != null && !suppressCallback) {
          valueListener.onChange(view3.getCardNumber());
          ViewUtils.hideKeyboard(view.getContext(), view);
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public boolean isEmpty() {
    // Blank text counts as empty, not just zero length.
    return StringUtils.isBlank(view3.getCardNumber());
  }

  @Override
  public View getView() {
    return view3;
  }

  @Override
  public void setValue(String cardNumber) {
    suppressCallback = true;
    view3.setCardNumber(cardNumber);
    suppressCallback = false;
  }
}
