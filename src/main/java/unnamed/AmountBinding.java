/*
 * Exposes a money amount stored in two fields of a context object, a Double sum and a CurrencyMto,
 * as one AmountMto property. Call setContext first. getValue and setValue each check that the
 * target is set, then read or write both field paths.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

public final class AmountBinding<B> extends TypedClassRef implements ContextProperty {
    public String currencyField;
    public Object target;
    public String sumField;

    public AmountBinding(Class cls) {
        super(cls);
    }

    /**
     * The binding always declares AmountMto as its type; str is the path to the sum field and str2
     * the path to the currency field.
     */
    public static <B> AmountBinding<B> create(String str, String str2) {
        AmountBinding amountBinding = new AmountBinding<>(AmountMto.class);
        amountBinding.sumField = str;
        amountBinding.currencyField = str2;
        return amountBinding;
    }

    @Override // unnamed.ContextProperty
    public final Object getValue() {
        GeneralUtils.checkNotNull(this.target, "Context object was not set!");
        CurrencyMto currencyMto = (CurrencyMto) FieldPathAccessor.getPathValue(this.currencyField, this.target);
        Double d = (Double) FieldPathAccessor.getPathValue(this.sumField, this.target);
        // A null sum yields null even when a currency is set, so an amount exists only when the
        // sum does.
        if (d != null) {
            return new AmountMto(d.doubleValue(), currencyMto);
        }
        return null;
    }

    @Override // unnamed.ContextProperty
    public final void setContext(Object obj) {
        this.target = obj;
    }

    @Override // unnamed.ContextProperty
    public final void setValue(Object obj) {
        AmountMto amountMto = (AmountMto) obj;
        GeneralUtils.checkNotNull(this.target, "Context object isn't set!");
        // A null amount clears the target, writing null into both the sum and the currency fields.
        Double valueOf = amountMto != null ? Double.valueOf(amountMto.getSum()) : null;
        MethodInvoker.setFieldValue(this.sumField, this.target, valueOf);
        CurrencyMto currency = amountMto != null ? amountMto.getCurrency() : null;
        MethodInvoker.setFieldValue(this.currencyField, this.target, currency);
    }
}
