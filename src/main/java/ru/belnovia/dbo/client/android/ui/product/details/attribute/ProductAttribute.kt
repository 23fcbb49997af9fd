/*
 * Immutable description of one product attribute, holding its name, its value, a style hint, an
 * optional url and two optional icon sources: a reference to a server-loaded icon or a local
 * resource id.
 */
package ru.belnovia.dbo.client.android.ui.product.details.attribute

import com.welrotec.android.support.proguard.KeepClass
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto

import unnamed.AttributeStyle

@KeepClass
data class ProductAttribute(
    val name: String,
    val value: String,
    val hint: AttributeStyle,

    // Ссылка на иконку, загружаемую с сервера
    val iconReference: ResourceReferenceMto?,

    // Иконка, хранящаяся локально
    val iconResource: Int?,

    val url: String?
)
