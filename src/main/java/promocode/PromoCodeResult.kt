/*
 * PromoCodeResult holds the outcome of a promo code: an optional corporate, an optional list of
 * offers and an optional unlocked program. Equality, hashing and toString are written out by hand
 * over all three fields, so it compares by value.
 */
package promocode

import app.challenge4.ProgramMeta
import com.norvolio.wannawell.domain.model.corporate.Corporate

class PromoCodeResult(
    val corporate: Corporate?,
    val codeOffers: List<String>?,
    val unlockedProgram: ProgramMeta?
) {
    /**
     * Compares the three fields with ==, so two nulls count as equal and list contents are
     * compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoCodeResult) return false

        if (corporate != other.corporate) return false
        if (codeOffers != other.codeOffers) return false
        if (unlockedProgram != other.unlockedProgram) return false

        return true
    }

    /**
     * A null field adds 0, so all-null instances hash to 0. Otherwise each field is folded in with
     * multiply-by-31 in declaration order.
     */
    override fun hashCode(): Int {
        var result = corporate?.hashCode() ?: 0
        result = 31 * result + (codeOffers?.hashCode() ?: 0)
        result = 31 * result + (unlockedProgram?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromoCodeResult(corporate=$corporate, codeOffers=$codeOffers, unlockedProgram=$unlockedProgram)"
    }
}
