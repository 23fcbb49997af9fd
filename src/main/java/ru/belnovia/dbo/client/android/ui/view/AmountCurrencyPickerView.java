/*
 * Combines a decimal amount field (binding.second) and a tappable currency label (binding.first)
 * into one horizontal input that produces an AmountMto. setCurrencies loads the list into a
 * CurrencyAdapter and, while no currency is selected, selects the first one with a sum of 0. The
 * field currency holds the selection, and getValue pairs it with the typed amount, returning null
 * when the amount text is blank. valueChangeListener is notified from setValue and setSum. It is
 * also notified on focus loss and on the Done action, but only once setOnValueChangeListener has
 * installed the listeners for them. initViews runs from every constructor, so currencyAdapter and
 * currencyFormatter exist before setCurrencies or getView use them.
 */
package ru.belnovia.dbo.client.android.ui.view;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.util.List;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.mask.DecimalEditText;

import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.ClickDispatcher;
import unnamed.ClickListenerHolder;
import unnamed.CurrencyNameFormatter;
import unnamed.EntityAdapter;
import unnamed.FieldViewBinding;
import unnamed.ListDialog;
import unnamed.StringUtils;
import unnamed.ValueChangeListener;
import unnamed.ValueSource;
import unnamed.ViewUtils;

public class AmountCurrencyPickerView extends CustomStateLinearLayout implements ValueSource, ClickListenerHolder {

    /**
     * Источник данных для выпадающего списка
     */
    public AmountCurrencyPickerView.CurrencyAdapter currencyAdapter;
    /**
     * Биндер, содержащий сумму и название валюты
     */
    public final FieldViewBinding binding = FieldViewBinding.inflateDecimalField(LayoutInflater.from(getContext()), this);
    /**
     * Объект, которому нужно сообщить об изменении состояния
     */
    public ValueChangeListener<AmountMto> valueChangeListener;
    /**
     * Формат для отображения валюты.
     */
    public CurrencyNameFormatter currencyFormatter;
    /**
     * Selected currency. It is null until setValue or setCurrencies assigns one. getValue and
     * setSum pass it into each AmountMto they build, so their currency can be null.
     */
    public CurrencyMto currency;
    /**
     * Список всех доступных валют
     */
    public List<CurrencyMto> currencies;

    /**
     * Every constructor puts a stub from StringUtils.createStub into valueChangeListener, so the
     * field is not null before setOnValueChangeListener is called, and then runs initViews.
     */
    public AmountCurrencyPickerView(final Context context) {
        super(context);
        View.OnClickListener clickListener = StringUtils.createStub(View.OnClickListener.class);
        valueChangeListener = StringUtils.createStub(ValueChangeListener.class);
        initViews();
    }

    public AmountCurrencyPickerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        View.OnClickListener clickListener = StringUtils.createStub(View.OnClickListener.class);
        valueChangeListener = StringUtils.createStub(ValueChangeListener.class);
        initViews();
    }

    public AmountCurrencyPickerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.OnClickListener clickListener = StringUtils.createStub(View.OnClickListener.class);
        valueChangeListener = StringUtils.createStub(ValueChangeListener.class);
        initViews();
    }

    @Override
    public final void setValueListener(ValueSource.ValueListener valueListener) {
        // Only the amount field gets this listener; the currency label is not wired to it.
        final DecimalEditText editText = (DecimalEditText) binding.second;
        editText.setValueListener(valueListener);
    }

    /**
     * Horizontal orientation places the label and the amount side by side. Clicks on the label go
     * to a ClickDispatcher built with code 0 and this view.
     */
    public final void initViews() {
        setOrientation(HORIZONTAL);
        currencyAdapter = new CurrencyAdapter();
        currencyFormatter = new CurrencyNameFormatter();
        ((HidableTextView) binding.first).setOnClickListener(new ClickDispatcher(0, this));
    }

    /**
     * Returns the field's boxed value, which can be null; CurrencyPickListener checks for that
     * case.
     */
    public Double getSum() {
        return ((DecimalEditText) binding.second).getDoubleValue();
    }

    public DecimalEditText getSumInput() {
        return (DecimalEditText) binding.second;
    }

    /**
     * Blank amount text gives null rather than a zero amount. Otherwise the primitive value is
     * paired with the current currency.
     */
    public AmountMto getValue() {
        return !StringUtils.isBlank(((DecimalEditText) binding.second).getEnteredValue())
                ? new AmountMto(((DecimalEditText) binding.second).getPrimitiveDoubleValue(), currency)
                : null;
    }

    @Override
    public void setClickListenerDelegate(final View.OnClickListener clickListener) {
        Preconditions.checkNotNull(clickListener, "clickListener must be not null!");
    }

    /**
     * The list must not be null, because isEmpty is called on it. Example: with a list [A, B] and
     * no currency yet, setValue(new AmountMto(0, A)) runs; it shows 0, labels A and notifies the
     * listener.
     */
    public void setCurrencies(final List<CurrencyMto> arCurrencies) {
        currencies = arCurrencies;
        currencyAdapter.setItems(currencies);
        HidableTextView currencyView = (HidableTextView) binding.first;
        // This can only keep or turn off the label's enabled state. An empty list forces false,
        // while a non-empty list keeps whatever state the label already had.
        currencyView.setEnabled(currencyView.isEnabled() && !currencies.isEmpty());
        if (!currencies.isEmpty() && currency == null) {
            setValue(new AmountMto(0, currencies.get(0)));
        }
    }

    /**
     * Like setEnabled and setError below, this updates the container and then forwards the same
     * state to both child views, so they display as one control.
     */
    @Override
    public void setCustomFocus(boolean focused) {
        super.setCustomFocus(focused);
        FieldViewBinding binding = this.binding;
        ((DecimalEditText) binding.second).setCustomFocus(focused);
        ((HidableTextView) binding.first).setCustomFocus(focused);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        FieldViewBinding binding = this.binding;
        ((DecimalEditText) binding.second).setEnabled(enabled);
        ((HidableTextView) binding.first).setEnabled(enabled);
    }

    @Override
    public void setError(final boolean enabled) {
        super.setError(enabled);
        FieldViewBinding binding = this.binding;
        ((DecimalEditText) binding.second).setError(enabled);
        ((HidableTextView) binding.first).setError(enabled);
    }

    /**
     * Null is rejected. The focus and editor-action listeners are attached only here, so focus
     * loss and Done report nothing until this method has been called.
     */
    public void setOnValueChangeListener(final ValueChangeListener<AmountMto> valueChangeListener) {
        Preconditions.checkNotNull(valueChangeListener, "Value change listener can not be null!");
        this.valueChangeListener = valueChangeListener;
        FieldViewBinding binding = this.binding;
        ((DecimalEditText) binding.second).setOnFocusChangeListener(new AmountCurrencyPickerView.FocusChangeListener());
        ((DecimalEditText) binding.second).setOnEditorActionListener(new AmountCurrencyPickerView.EditorActionListener());
    }

    /**
     * A null sum is shown as 0 and reported with a sum of 0. Example: setSum(null) shows 0 and
     * reports AmountMto(0, currency); setSum(12.5) shows and reports 12.5.
     */
    public void setSum(Double sum) {
        double actualSum = 0;
        if (sum == null) {
            sum = 0d;
        } else {
            actualSum = sum;
        }

        ((DecimalEditText) binding.second).setDoubleValue(sum);
        valueChangeListener.onValueChanged(new AmountMto(actualSum, currency));
    }

    /**
     * With a null value the currency falls back to the first entry of currencies, which must not
     * be null, or to null for an empty list. The field is then cleared, the label shows "-" if no
     * currency remains, and the listener receives null, not the result of getValue.
     */
    public void setValue(@Nullable final AmountMto value) {
        currency = (value != null) ? value.getCurrency() : (!currencies.isEmpty() ? currencies.get(0) : null);
        FieldViewBinding binding = this.binding;
        ((DecimalEditText) binding.second).setDoubleValue(value != null ? value.getSum() : null);
        CharSequence currencyName = (currency != null) ? (CharSequence) currencyFormatter.convert(currency) : "-";
        ((HidableTextView) binding.first).setText(currencyName);
        valueChangeListener.onValueChanged(value);
    }

    /**
     * Closes the dialog, keeps the typed sum (null becomes 0) and takes the item at index which
     * from the adapter. setValue then relabels the currency and notifies the listener.
     */
    public final class CurrencyPickListener implements ListDialog.OnItemClickListener {

        @Override
        public final void onItemClick(final ListDialog dialog, final int which) {
            dialog.dismiss();
            double sum = ((DecimalEditText) binding.second).getDoubleValue() == null ? 0
                    : ((DecimalEditText) binding.second).getDoubleValue();
            CurrencyMto selectedItem = currencyAdapter.items.get(which);
            setValue(new AmountMto(sum, selectedItem));
        }
    }

    /**
     * Only IME_ACTION_DONE is consumed, so other actions keep their default handling. Done reports
     * getValue, which may be null, and hides the keyboard.
     */
    public final class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
            boolean consumed = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                valueChangeListener.onValueChanged(getValue());
                ViewUtils.hideKeyboard(view.getContext(), view);
                consumed = true;
            }
            return consumed;
        }
    }

    /**
     * Reports only when focus is lost, so the listener sees the finished amount rather than every
     * keystroke.
     */
    public final class FocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public final void onFocusChange(final View view, final boolean hasFocus) {
            if (!hasFocus) {
                valueChangeListener.onValueChanged(getValue());
            }
        }
    }

    /**
     * Источник данных выпадающего списка.
     */
    public final class CurrencyAdapter extends EntityAdapter<CurrencyMto> {

        /**
         * Inflates only when convertView is null and otherwise reuses the recycled row. The item
         * at position is bound into R.id.account_description through the outer view's
         * currencyFormatter, the same formatter setValue uses for the label.
         */
        @Override
        public final View getView(final int position, final View convertView, final ViewGroup parent) {
            View view = ViewUtils.inflateIfNull(parent.getContext(), convertView, 2131558493);
            BindingBuilder builder = new BindingBuilder(view);
            builder.setBeanClass(CurrencyMto.class);
            builder.bindViewResolver(R.id.account_description, new BeanResolver());
            builder.setLastConverter(currencyFormatter);
            builder.createBinding().reset(items.get(position));
            return view;
        }
    }
}
