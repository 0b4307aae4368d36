package app.program.repository

import com.norvolio.wannawell.domain.model.corporate.Corporate
import promocode.PromoCodeResult

/** Corporate and promo codes on the backend. */
interface CorporateRepository {
    /** Looks the code's corporation up, then adds the user to it. */
    suspend fun syncCorporate(promoCode: String): Result<Corporate>

    /** Redeems a promo code: a corporation, an offer or an unlocked program. */
    suspend fun fetchProgramDetails(promoCode: String): Result<PromoCodeResult>

    /** The use case's name for syncCorporate. */
    suspend fun getCorporate(corporateId: String): Result<Corporate>

    /** The use case's name for fetchProgramDetails. */
    suspend fun applyCorporateCode(promoCode: String): Result<PromoCodeResult>
}
