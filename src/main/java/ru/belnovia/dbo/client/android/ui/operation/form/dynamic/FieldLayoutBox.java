package ru.belnovia.dbo.client.android.ui.operation.form.dynamic;

import com.welrotec.android.support.proguard.KeepClass;

/**
 * Маркер контейнера для лейаута поля.
 * Не содержит никакой логики.
 */
@KeepClass
public interface FieldLayoutBox {
}
