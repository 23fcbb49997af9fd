/*
 * Three theme values, light, dark and system, in an enum annotated with KeepClass.
 */
package ru.belnovia.dbo.client.android.theme

import com.welrotec.android.support.proguard.KeepClass

@KeepClass
enum class Theme {
    LIGHT,
    DARK,
    SYSTEM
}
