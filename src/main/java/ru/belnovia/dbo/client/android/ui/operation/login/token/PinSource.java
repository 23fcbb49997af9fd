/*
 * Lists two PIN entry scenarios, LOGIN and CREATE.
 */
package ru.belnovia.dbo.client.android.ui.operation.login.token;

import com.welrotec.android.support.proguard.KeepClass;

/**
 * Сценарий ввода ПИН-кода.
 */
@KeepClass
public enum PinSource {
    LOGIN,

    CREATE,
}
