/*
 * Turns promo codes into corporate and program data through GraphQL queries and mutations on the
 * SafeWebRepository base, each returning a Result. Corporate sync runs two calls in order: the
 * corporation lookup runs first, and the add-user mutation runs only if the lookup succeeds.
 * Missing response fields become empty strings or null, not failures.
 */
package app.program.repository

import app.network.GraphqlClient
import com.norvolio.wannawell.domain.model.corporate.Corporate
import app.challenge4.Challenge
import app.challenge4.ProgramMeta
import app.graphql.AddCorporateUserMutation
import app.graphql.GetCorporationQuery
import app.graphql.UsePromoCodeMutation
import promocode.PromoCodeResult
import app.extensions.toUnitResult
import data.repository2.SafeWebRepository

class ProgramRepositoryImpl(
    webApi: GraphqlClient,
) : SafeWebRepository(webApi), CorporateRepository {

    // Fetches the corporate first, then registers the user; yields the fetched corporate on success.
    override suspend fun syncCorporate(promoCode: String): Result<Corporate> {
        val corporateResult = fetchCorporate(promoCode)
        val syncResult: Result<Unit> = when {
            corporateResult.isSuccess -> requestProgramSync(promoCode)
            // A failed lookup skips the mutation and passes the lookup's exception on.
            corporateResult.isFailure -> Result.failure(corporateResult.exceptionOrNull()!!)
            else -> Result.failure(Error("Unknown error"))
        }
        return when {
            // Success yields the earlier corporate, so a failed mutation discards an already
            // fetched corporate.
            syncResult.isSuccess -> corporateResult
            syncResult.isFailure -> Result.failure(syncResult.exceptionOrNull()!!)
            else -> Result.failure(Error("Unknown error"))
        }
    }

    suspend fun requestProgramSync(promoCode: String): Result<Unit> {
        val query = AddCorporateUserMutation(promoCode)
        // The mutation's payload is not used; callers only check success or failure.
        return executeMutation(query).toUnitResult()
    }

    suspend fun fetchCorporate(promoCode: String): Result<Corporate> {
        val query = GetCorporationQuery(promoCode)
        return executeQuery(query).map { data ->
            val corporate = data.getCorporation
            // A null corporation still succeeds, giving a Corporate with empty id and name.
            val id = corporate?.id.orEmpty()
            val name = corporate?.name.orEmpty()
            Corporate(id, name)
        }
    }

    override suspend fun fetchProgramDetails(promoCode: String): Result<PromoCodeResult> {
        val query = UsePromoCodeMutation(promoCode)
        return executeMutation(query).map { data ->
            val usePromoCode = data.usePromoCode
            // Each part stays null when absent; a present offer becomes a one-element list.
            PromoCodeResult(
                corporate = usePromoCode?.corporation?.let { Corporate(it.id.orEmpty(), it.name.orEmpty()) },
                codeOffers = usePromoCode?.revCatOffer?.let { listOf(it) },
                unlockedProgram = usePromoCode?.program?.let {
                    ProgramMeta(it.id.orEmpty(), it.name.orEmpty())
                }
            )
        }
    }

    /**
     * The id is treated as a promo code, so this call also runs the add-user mutation.
     */
    override suspend fun getCorporate(corporateId: String): Result<Corporate> = syncCorporate(corporateId)

    override suspend fun applyCorporateCode(promoCode: String): Result<PromoCodeResult> = fetchProgramDetails(promoCode)
}
