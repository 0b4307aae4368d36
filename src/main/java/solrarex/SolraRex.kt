/*
 * Holds the display and purchase data for one SolraRex. formattedPrice is the only mutable field.
 */
package solrarex

import app.extensions.emptyString

data class SolraRex(
    val id: String,
    val banner: String,
    val name: String,
    val nameEn: String = String.emptyString(),
    val description: String,
    val dayCount: Int,
    var formattedPrice: String?,
    val solraRexProduct: SolraRexProduct,
    val hasBought: Boolean
)
