/*
 * Interface for Google Pay as the add-card screen uses it. Its state can be saved into a Bundle
 * and restored from one when the screen is recreated, and provisionCard returns its outcome typed
 * only as Object.
 */
package unnamed;

import android.os.Bundle;

import ru.belnovia.dbo.client.android.ui.product.card.googlepay.AddCardToGooglePayActivity;

/**
 * Google Pay as the add-card screen drives it: registered with the screen's result registry, it
 * provisions a card and reports to its listeners.
 */
public interface GooglePayApi {

    boolean isAvailable();

    void saveState(Bundle outState);

    void setup(ActivityResultRegistry registry);

    void restoreState(Bundle savedInstanceState);

    void addListener(AddCardToGooglePayActivity.PaymentListener listener);

    Object provisionCard(GooglePayCard card);
}
