/*
 * Converts values either by reversing a delegate function or by formatting a Date with a pattern
 * held in target.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ValueFormatter2 implements Converter {
    // 0: forwards to the ReversibleFunction in target, otherwise formats a Date with the pattern in target
    public final int mode;
    public Object target;

    /**
     * Leaves target null, so a pattern string must be assigned before convert is called.
     */
    public ValueFormatter2() {
        mode = 1;
    }

    @Override
    public final Object convert(Object value) {
        switch (mode) {
            case 0:
                return ((ReversibleFunction) target).reverse(value);
            default:
                {
                    final Date date = (Date) value;
                    // A null date gives an empty string; a new formatter is built on each call, so
                    // a changed pattern takes effect at once.
                    return date == null ? "" : new SimpleDateFormat((String) target).format(date);
                }
        }
    }

    public ValueFormatter2(ReversibleFunction delegate) {
        mode = 0;
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.target = delegate;
    }
}
