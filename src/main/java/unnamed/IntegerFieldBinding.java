/*
 * Binds nullable Integer values to an IntegerEditText, widening to Long when writing and narrowing
 * back when reading.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.mask.IntegerEditText;

public final class IntegerFieldBinding extends ViewBinder {
    public final IntegerEditText editText;

    public IntegerFieldBinding(IntegerEditText integerEditText) {
        super(Integer.class, integerEditText);
        this.editText = integerEditText;
    }

    @Override
    public final void setValue(Object obj) {
        Integer num = (Integer) obj;
        this.editText.setNumber(num != null ? Long.valueOf(num.longValue()) : null);
    }

    @Override
    public final Object getValue() {
        Long number = this.editText.getNumber();
        if (number != null) {
            // intValue keeps only the low 32 bits, so a field holding 4294967301 reads back as 5.
            return Integer.valueOf(number.intValue());
        }
        return null;
    }
}
