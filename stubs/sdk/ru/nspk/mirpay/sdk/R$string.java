package ru.nspk.mirpay.sdk;

/**
 * Stands in for the Mir Pay SDK's string table (the SDK is served by no registry): the package of
 * the Mir Pay app whose service the SDK binds, declared in the app's res/values/s6_mirpay.xml.
 */
public final class R$string {
    public static final int remote_service_package_name = ru.belnovia.dbo.client.android.R.string.remote_service_package_name;

    private R$string() {
    }
}
