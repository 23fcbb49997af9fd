package ru.belnovia.dbo.client.android.ui.product.details

import com.welrotec.android.support.proguard.KeepClass
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto

/**
 * Сообщение для блока сообщений продукта.
 * @property text Текст сообщения
 * @property iconReference Ссылка на иконку
 * @property isMetadataMessage Признак, получено ли сообщение из метаданных
 */
@KeepClass
internal data class ProductMessage(
    val text: String,
    val iconReference: ResourceReferenceMto?,
    val isMetadataMessage: Boolean
)
