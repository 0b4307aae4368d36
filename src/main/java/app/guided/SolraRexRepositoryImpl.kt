/*
 * Loads guided programs with a GraphQL query and maps them into SolraRex models, and reports a
 * purchase with a mutation. loadGroups dispatches on the type to fetchGroups, which builds the
 * query, runs it through the inherited executeQuery and converts the payload inside the returned
 * Result. savePurchasedProduct sends a product's offer type and program id through the inherited
 * executeMutation.
 */
package app.guided

import app.network.GraphqlClient
import app.graphql.GetGuidedProgramContentsQuery
import app.graphql.InformBoughtSolraRexMutation
import app.model.RecipeFilter
import data.repository2.SafeWebRepository
import solrarex.SolraRex
import solrarex.SolraRexProduct
import solrarex.SolraRexType
import com.apollographql.apollo3.api.Optional

class SolraRexRepositoryImpl(
    wannaWellAPI: GraphqlClient,
) : SolraRexRepository, SafeWebRepository(wannaWellAPI) {

    /**
     * This when has no else branch, so Program is the only SolraRexType.
     */
    override suspend fun loadGroups(
        type: SolraRexType,
        goalId: String?
    ): Result<List<SolraRex>> = when (type) {
        SolraRexType.Program -> fetchGroups(goalId = goalId)
    }

    private suspend fun fetchGroups(goalId: String?): Result<List<SolraRex>> {
        // A null goalId leaves goalIds absent from the filter, while a non-null id becomes a
        // one-element list.
        val query = GetGuidedProgramContentsQuery(
            filter = RecipeFilter(
                goalIds = Optional.presentIfNotNull(goalId?.let { listOf(it) })
            )
        )
        val queryResult = executeQuery(query)

        // Only a successful result is mapped, and a failure passes through unchanged. Null program
        // entries are dropped. A missing productContents or programs list yields an empty list,
        // not a failure.
        return queryResult.map { payload ->
            payload.productContents?.programs
                ?.filterNotNull()
                ?.map { baseSolraRex ->
                    val baseProduct = baseSolraRex.product
                    // Links the program id to the store package id and offer type. Missing ids and
                    // texts become empty strings, a missing totalDays becomes 0, and a missing
                    // hasPurchased becomes false.
                    val product = SolraRexProduct(
                        solraRexId = baseSolraRex.id.orEmpty(),
                        productId = baseProduct?.packageId.orEmpty(),
                        offerType = offerTypeFromString(baseProduct?.offerType)
                    )
                    // formattedPrice stays null here; SolraRexUseCase fills it in afterwards.
                    SolraRex(
                        id = baseSolraRex.id.orEmpty(),
                        banner = baseSolraRex.image.orEmpty(),
                        dayCount = baseSolraRex.totalDays ?: 0,
                        description = baseSolraRex.description.orEmpty(),
                        name = baseSolraRex.name.orEmpty(),
                        formattedPrice = null,
                        solraRexProduct = product,
                        hasBought = baseSolraRex.hasPurchased ?: false,
                    )
                }
                .orEmpty()
        }
    }

    override suspend fun savePurchasedProduct(product: SolraRexProduct) {
        // The offer type is converted to a string by offerTypeToString, and the program id is sent
        // as contentId. The mutation's result is not returned to the caller.
        executeMutation(
            InformBoughtSolraRexMutation(
                offerType = offerTypeToString(product.offerType),
                contentId = product.solraRexId
            )
        )
    }
}
