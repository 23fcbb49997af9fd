package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

/**
 * Stands in for the Samsung Pay SDK's PartnerInfo (the SDK is served by no registry): the
 * partner's service id and its extra data.
 */
public class PartnerInfo {

    private final String serviceId;

    private final Bundle data;

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }

    public String getServiceId() {
        return serviceId;
    }

    public Bundle getData() {
        return data;
    }
}
