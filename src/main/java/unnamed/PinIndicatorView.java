/*
 * Contract of a PIN indicator view: listeners report input events, and setError switches its error
 * look.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.pin.indicator.PinCleanListener;
import ru.belnovia.dbo.client.android.ui.pin.indicator.PinCompletedListener;
import ru.belnovia.dbo.client.android.ui.pin.indicator.StartPinInputListener;

/**
 * Shows how many PIN digits are entered and tells when input starts, is cleaned or completes.
 */
public interface PinIndicatorView {
    /**
     * The entered value is passed as a String, both through getValue and through setValue.
     */
    String getValue();

    boolean isEmpty();

    void setError(boolean error);

    void setOnPinCleanListener(PinCleanListener listener);

    void setPinCompletedListener(PinCompletedListener listener);

    void setStartPinInputListener(StartPinInputListener listener);

    void setValue(String value);
}
