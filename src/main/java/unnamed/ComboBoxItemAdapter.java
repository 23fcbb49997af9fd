/*
 * Adapts list items to a ComboBox: getItemView renders each choice as a checked text row.
 * getEditorView creates one ComboBox on its first call and reuses it afterwards, refreshing text,
 * listeners and enabled state on each call. When editable, typed text becomes a new item passed to
 * chooserCallback when the editor loses focus or the keyboard's Done action fires. The comboBox
 * field is set only by getEditorView, so addFocusChangeListener and createItemFromText rely on
 * that call having happened first.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.operation.InputTypeMto;
import com.welrotec.dbo.client.protocol.operation.item.ItemMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import ru.belnovia.dbo.client.android.ui.view.ComboBox;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

public final class ComboBoxItemAdapter<T extends ListItemMto> extends ContextAdapter
    implements FocusChangeNotifier {

  public final boolean editable;
  public final InputTypeMto inputType;
  public final String hint;

  /**
   * The handlers capture the value current at each getEditorView call, so a later reassignment
   * takes effect only after another getEditorView call.
   */
  public ValueChangeListener<T> chooserCallback;
  /**
   * Reattached on every getEditorView call, after the combo text has been set.
   */
  public ComboBox.TextChangeListener textChangeListener;
  public final ItemRepresentation owner;

  public ComboBox comboBox;

  public ComboBoxItemAdapter(
      Context context,
      boolean editable,
      InputTypeMto inputType,
      String hint,
      ItemRepresentation owner) {
    super(context);
    this.editable = editable;
    this.inputType = inputType;
    this.hint = hint;
    this.owner = owner;
  }

  @Override
  public final void addFocusChangeListener(FocusChangeNotifier.Listener listener) {
    comboBox.addFocusChangeListener(listener);
  }

  @Override
  public final View getItemView(Object data, View oldView, boolean checked,
      boolean enabled) {
    final CheckedTextView view =
        (CheckedTextView) ViewUtils.inflateIfNull(context, oldView, 2131558802);
    // A null item leaves the row's text null rather than failing.
    ListItemMto item = (ListItemMto) data;
    view.setChecked(checked);
    view.setText(item != null ? item.getName() : null);
    return view;
  }

  @Override
  public final View getEditorView(Object data, boolean enabled, boolean inline) {
    ListItemMto item = (ListItemMto) data;
    // The combo box and its input type are configured only once; later calls only rebind data,
    // listeners and enabled state.
    if (comboBox == null) {
      comboBox = new ComboBox(context);
      comboBox.setEditTextEnabled(editable);

      final IconedEditText textView = (IconedEditText) comboBox.binding.second;
      Preconditions.checkNotNull(textView, "Decorated text view must be not null!");

      // The resolved kind picks which input-type bits change below; a null kind leaves the type as
      // it is.
      InputTypeMapper.Kind inputTypeKind =
          new InputTypeMapper.Resolver(
              InputTypeMapper.Resolver.DEFAULT_TABLE, null).resolve(inputType);


      Preconditions.checkArgument(textView instanceof EditText,
          "InputType changed available only for EditText!");

      // Flip the input type bits by the position of the resolved kind.
      if (inputTypeKind != null) {
        switch (inputTypeKind.ordinal()) {
          case 0:
          case 3:
            // XOR toggles bit 0x2, then OR forces bits 0x1 and 0x2 on, so the result always has
            // 0x3 set; e.g. 0x1 becomes 0x3. Ordinal 1 and ordinals above 3 leave the type
            // unchanged.
            textView.setRawInputType(textView.getInputType() ^ 2 | 3);
            break;
          case 2:
            // Bits 0x90 are cleared and bits 0x21 forced on. For example, 0x1 becomes 0x21.
            textView.setRawInputType(textView.getInputType() & ~0x90 | 0x21);
            break;
        }
      }
      comboBox.setInline(inline);
      StringUtils.isEmpty(hint);
    }

    // An empty listener is in place while setComboText runs, and textChangeListener is attached
    // only after the text is set.
    comboBox.setOnManuallyTextChangeListener(new ComboBox.EmptyTextChangeListener());
    comboBox.setComboText(item != null ? item.getName() : null);
    comboBox.setOnButtonClickListener(clickListener);
    comboBox.setOnManuallyTextChangeListener(textChangeListener);

    // Focus-loss and Done handlers that commit typed text are attached only in editable mode.
    if (editable) {
      comboBox.setOnEditorFocusChanged(new ComboBox.FocusChangeDelegate(comboBox, new FocusChangeHandler(chooserCallback)));
      comboBox.setOnEditorActionListener(new EditorActionHandler(chooserCallback));
    }
    comboBox.setEnabled(enabled);
    comboBox.setFocusable(enabled);

    return comboBox;
  }

  /**
   * Returns a new item holding the current combo text, or null when not editable or when the text
   * is empty.
   */
  public final ItemMto createItemFromText() {
    if (editable) {
      return !StringUtils.isEmpty(comboBox.getComboText()) ? new ItemMto(comboBox.getComboText()) : null;
    }
    return null;
  }

  public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final ValueChangeListener<T> callback;

    public EditorActionHandler(final ValueChangeListener<T> callback) {
      this.callback = callback;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Only the Done action commits text, yet true is returned for every action, marking it
      // handled. Without a callback nothing is committed and the keyboard is not hidden.
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        if (callback != null) {
          final ItemMto item = createItemFromText();
          // The cast is unchecked: the callback receives a plain ItemMto, or null when the text is
          // empty.
          callback.onValueChanged((T) item);
          ViewUtils.hideKeyboard(v.getContext(), v);
        }
      }
      return true;
    }
  }

  public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final ValueChangeListener<T> callback;

    public FocusChangeHandler(final ValueChangeListener<T> callback) {
      this.callback = callback;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
      // Text is committed when focus leaves the editor; gaining focus does nothing.
      if (!hasFocus) {
        if (callback != null) {
          final ItemMto item = createItemFromText();
          callback.onValueChanged((T) item);
        }
      }
    }
  }

}
