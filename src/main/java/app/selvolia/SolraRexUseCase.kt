/*
 * Fetches programs from the repository, then sets each one's formattedPrice through
 * GetSolraRexPriceUseCase.
 */
package app.selvolia

import app.guided.SolraRexRepository
import solrarex.SolraRex
import solrarex.SolraRexType

/**
 * Use case for fetching [SolraRex]s and loading their formatted prices.
 */
class SolraRexUseCase(
    private val solraRexRepository: SolraRexRepository,
    private val getSolraRexPriceUseCase: GetSolraRexPriceUseCase,
) {
    /**
     * Always asks for Program with no goal filter.
     */
    suspend fun loadGroups(): Result<List<SolraRex>> =
        fetchGroups(type = SolraRexType.Program)

    suspend fun fetchGroups(
        type: SolraRexType,
        goalId: String? = null
    ): Result<List<SolraRex>> {
        // Prices are attached only on success, and a repository failure is returned as is.
        return solraRexRepository.loadGroups(type = type, goalId = goalId)
            .map { attachPrices(it) }
    }

    /**
     * onEach mutates the items and returns the same list. Lookups run one after another, and a
     * price that cannot be found leaves formattedPrice null.
     */
    private suspend fun attachPrices(list: List<SolraRex>) = list.onEach { config ->
        val formattedPrice = getSolraRexPriceUseCase.getFormattedPrice(config.solraRexProduct)
        config.formattedPrice = formattedPrice
    }
}
