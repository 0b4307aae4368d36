package com.norvolio.wannawell.domain.handler.purchase

/**
 * A list item as purchasable content, with the argument names the library lists use: its id,
 * its title as the content name and its premium flag (and the English title when known).
 */
fun PurchasableContent(id: String, title: String, isPremium: Boolean, titleEn: String = "") =
    PurchasableContent(contentId = id, contentName = title, isPremiumContent = isPremium).apply {
        if (titleEn.isNotEmpty()) contentNameEn = titleEn
    }
