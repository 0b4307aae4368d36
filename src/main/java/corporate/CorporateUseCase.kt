/*
 * Applies a corporate selection or a corporate code through CorporateRepository and, when that
 * succeeds, waits for the user's premium status to be restored before returning.
 */
package corporate

import android.util.Log
import app.profile.UserPremiumUseCase
import app.program.repository.CorporateRepository
import promocode.PromoCodeResult
import com.norvolio.wannawell.domain.model.corporate.Corporate
import javax.inject.Inject

class CorporateUseCase @Inject constructor(
    private val corporateRepository: CorporateRepository,
    private val userPremiumUseCase: UserPremiumUseCase,
) {
    suspend fun selectCorporate(
        corporateId: String
    ): Result<Corporate> {
        Log.d("CorporateUseCase", "invoke: corporateId = $corporateId")
        val result = corporateRepository.getCorporate(corporateId = corporateId)
        // A failed Result skips the restore and is returned unchanged. On success, the same Result
        // is returned only after awaitRestore has finished, so the restore is complete when the
        // caller resumes.
        result.onSuccess { corporate ->
            Log.d("CorporateUseCase", "invoke: corporate success update user premium status")
            userPremiumUseCase.awaitRestore()
        }
        return result
    }

    suspend fun useCorporateCode(code: String): Result<PromoCodeResult> {
        Log.d("CorporateUseCase", "useCorporateCode: code = $code")
        val result = corporateRepository.applyCorporateCode(promoCode = code)
        // Same order as selectCorporate: the repository result is passed through unchanged once
        // the restore is done.
        result.onSuccess {
            Log.d("CorporateUseCase", "useCorporateCode: corporate success update user premium status")
            userPremiumUseCase.awaitRestore()
        }
        return result
    }

    companion object
}
