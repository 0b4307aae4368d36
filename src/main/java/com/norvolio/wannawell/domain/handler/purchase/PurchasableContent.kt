/*
 * Describes a content item for purchase by its id and a premium flag, with names held in a mutable
 * extras map under fixed string keys. Being Serializable, the extras travel with the object.
 */
package com.norvolio.wannawell.domain.handler.purchase

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PurchasableContent(val contentId: String, val isPremiumContent: Boolean) : Serializable {

    companion object {
        const val CONTENT_NAME = "contentName"
        const val CONTENT_NAME_EN = "contentNameEn"
        const val CONTENT_TYPE = "contentType"
    }

    /**
     * The name is set after the primary constructor runs, so it lands in extras under
     * CONTENT_NAME.
     */
    constructor(contentId: String, contentName: String, isPremiumContent: Boolean) : this(contentId, isPremiumContent) {
        this.contentName = contentName
    }

    /**
     * Extras sit outside the primary constructor, so the generated equals, hashCode and copy
     * ignore the names stored here.
     */
    var extras: MutableMap<String, Any> = mutableMapOf()

    var contentName: String
        get() = (extras[CONTENT_NAME] as? String) ?: ""
        set(value) {
            extras[CONTENT_NAME] = value
        }

    var contentNameEn: String
        get() = (extras[CONTENT_NAME_EN] as? String) ?: ""
        set(value) {
            extras[CONTENT_NAME_EN] = value
        }

    val isFreeContent
        get() = !isPremiumContent
}
