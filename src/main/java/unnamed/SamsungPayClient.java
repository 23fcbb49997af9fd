/*
 * Builds one Samsung Pay SDK instance per client from the activity and a PartnerInfo that carries
 * the service id and an empty Bundle. activate and update both forward to that instance.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;

/**
 * The screen's connection to Samsung Pay under the bank's partner service id.
 */
public final class SamsungPayClient {

    public final SamsungPay samsungPay;

    public SamsungPayClient(Activity activity, String serviceId) {
        this.samsungPay = new SamsungPay(activity, new PartnerInfo(serviceId, new Bundle()));
    }

    /** Opens Samsung Pay so the user can finish its setup. */
    public final void activate() {
        samsungPay.activateSamsungPay();
    }

    /** Opens the page where the Samsung Pay app is updated. */
    public final void update() {
        samsungPay.goToUpdatePage();
    }
}
