package com.norvolio.wannawell.domain.model.corporate

/** A corporation the user joined with a promo or corporate code. */
data class Corporate(
    val id: String,
    val name: String
)
