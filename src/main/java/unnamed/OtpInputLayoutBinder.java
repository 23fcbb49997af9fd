/*
 * Adapts an OtpInputLayout to the binder contract, declaring String as the value type.
 */
package unnamed;

import ru.belnovia.dbo.client.android.otp.OtpInputLayout;

/**
 * Reads and writes the value shown by an OtpInputLayout.
 */
public final class OtpInputLayoutBinder extends ViewBinder {

    public final OtpInputLayout view;

    public OtpInputLayoutBinder(OtpInputLayout view) {
        super(String.class, view);
        this.view = view;
    }

    @Override
    public final Object getValue() {
        return view.getValue();
    }

    @Override
    public final void setValue(Object value) {
        // A value that is not a String throws ClassCastException here; null passes the cast.
        view.setValue((String) value);
    }
}
