/*
 * Binds an AmountMto to a pair of bean paths. setContext sets the bean; then getValue reads and
 * setValue writes the number and currency paths through FieldListBuilder and MethodInvoker.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

/**
 * Reads an amount from two paths of the bound bean, the number and its currency (e.g. "balance",
 * "currency"); a null number reads as no amount.
 */
public final class AmountPathProperty extends TypedClassRef<AmountMto> implements ContextProperty<Object, AmountMto> {

    public final String[] paths;

    public Object contextObject;

    public AmountPathProperty(String[] paths) {
        super(AmountMto.class);
        // Index 0 is always the number path and index 1 the currency path.
        Preconditions.checkArgument(paths.length == 2, "Amount needs a number path and a currency path");
        this.paths = paths;
    }

    @Override
    public void setContext(Object context) {
        this.contextObject = context;
    }

    @Override
    public AmountMto getValue() {
        Preconditions.checkNotNull(contextObject, "Context object was not set!");
        // Any Number works: an Integer 10 becomes AmountMto(10.0, currency). The currency path is
        // read only when the number is non-null.
        Number number = (Number) FieldListBuilder.readPath(contextObject, paths[0]);
        return number == null ? null : new AmountMto(number.doubleValue(), (CurrencyMto) FieldListBuilder.readPath(contextObject, paths[1]));
    }

    /**
     * Writes the sum and the currency back into the bean's fields named by the two paths.
     */
    @Override
    public void setValue(AmountMto value) {
        Preconditions.checkNotNull(contextObject, "Context object isn't set!");
        // A null value writes null into both fields.
        MethodInvoker.setFieldValue(paths[0], contextObject, value == null ? null : value.getSum());
        MethodInvoker.setFieldValue(paths[1], contextObject, value == null ? null : value.getCurrency());
    }
}
