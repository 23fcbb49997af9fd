/*
 * Single-fragment host: it inflates a layout with a container and, on first creation only, puts
 * the basket details fragment into it.
 */
package ru.belnovia.dbo.client.android.ui.paymentbasket.details;

import android.os.Bundle;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;

import unnamed.ActivityLauncher2;

/**
 * Hosts the details of one payment basket; the basket id is the launcher's first argument.
 */
public final class PaymentBasketDetailsActivity extends SecuredNavigationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_basket_details_activity);
        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            // A missing extra gives null, which is passed on to the fragment unchanged.
            String basketId = getIntent().getStringExtra(ActivityLauncher2.argumentKey(0));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, PaymentBasketDetailsFragment.companion.newInstance(basketId))
                    .commit();
        }
    }
}
