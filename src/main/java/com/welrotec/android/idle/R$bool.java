/*
 * Holds four boolean resource identifiers as static constants in a class that the private
 * constructor keeps from being instantiated.
 */
package com.welrotec.android.idle;

public final class R$bool {
    public static final int enable_system_alarm_service_default = 2131034119;
    public static final int enable_system_foreground_service_default = 2131034120;
    public static final int enable_system_job_service_default = 2131034121;
    public static final int workmanager_test_configuration = 2131034123;

    private R$bool() {
    }
}
