package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;

/**
 * Stands in for the Samsung Pay SDK's SamsungPay (the SDK is served by no registry). It answers as
 * a device without Samsung Pay: there is no Samsung Pay app to activate or to update, so both
 * requests are dropped.
 */
public class SamsungPay {

    private final Context context;

    private final PartnerInfo partnerInfo;

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    /** Would open the Samsung Pay app to finish its setup; a device without it has none. */
    public void activateSamsungPay() {
    }

    /** Would open the store page of the Samsung Pay app; a device without it has none. */
    public void goToUpdatePage() {
    }
}
