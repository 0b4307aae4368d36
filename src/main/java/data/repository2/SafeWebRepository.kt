/*
 * Base class that runs Apollo GraphQL queries and mutations on the GraphqlClient's apolloClient
 * and hands back Kotlin Results. safeQuery and safeMutation wrap the raw calls in runCatching, so
 * thrown exceptions become failures, then pass the outcome to extractError, which gives data only
 * when the response has data and no errors. The two-argument executeQuery and executeMutation
 * return the ApolloResponse unchecked and let exceptions propagate. Every wrapper defaults to
 * NETWORK_FIRST unless a policy is passed.
 */
package data.repository2

import app.network.GraphqlClient
import app.network.GraphqlClient.FetchPolicy
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.fetchPolicy

abstract class SafeWebRepository(
    private val webService: GraphqlClient
) {
    suspend fun <D : Mutation.Data> safeMutation(mutation: Mutation<D>,
                                                 policy: FetchPolicy = FetchPolicy.NETWORK_FIRST
    ): Result<D> = extractError(
        runCatching { executeMutation(mutation, policy) }
    )

    suspend fun <D : Mutation.Data> executeMutation(
        mutation: Mutation<D>,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<D> {
        // The app's FetchPolicy is turned into Apollo's cache fetch policy by toResponseFetcher,
        // and execute suspends until the response arrives.
        return webService
            .apolloClient
            .mutation(mutation)
            .fetchPolicy(fetchPolicy.toResponseFetcher())
            .execute()
    }

    suspend fun <D : Query.Data> safeQuery(query: Query<D>,
                                           policy: FetchPolicy = FetchPolicy.NETWORK_FIRST
    ): Result<D> = extractError(
        runCatching { executeQuery(query, policy) }
    )

    /**
     * The one-argument forms run with NETWORK_FIRST and return a Result, like safeQuery and
     * safeMutation; query, mutate, execute, executeSafeQuery, safeApiCall and safeQueryWithPolicy
     * are the same calls under the other names the repositories use.
     */
    suspend fun <D : Query.Data> executeQuery(query: Query<D>): Result<D> = safeQuery(query)

    /**
     * Overloads are told apart by argument count: one argument picks this Result-returning
     * wrapper, two arguments pick the raw call returning ApolloResponse.
     */
    suspend fun <D : Mutation.Data> executeMutation(mutation: Mutation<D>): Result<D> = safeMutation(mutation)

    suspend fun <D : Query.Data> query(query: Query<D>): Result<D> = executeQuery(query)

    suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>): Result<D> = executeMutation(mutation)

    suspend fun <D : Query.Data> execute(query: Query<D>): Result<D> = safeQuery(query)

    suspend fun <D : Mutation.Data> execute(mutation: Mutation<D>): Result<D> = safeMutation(mutation)

    suspend fun <D : Query.Data> executeSafeQuery(query: Query<D>): Result<D> = safeQuery(query)

    suspend fun <D : Query.Data> safeApiCall(query: Query<D>): Result<D> = safeQuery(query)

    /**
     * Unlike the other aliases, this one passes the caller's policy through instead of
     * NETWORK_FIRST.
     */
    suspend fun <D : Query.Data> safeQueryWithPolicy(query: Query<D>, policy: FetchPolicy): Result<D> = safeQuery(query, policy)

    suspend fun <D : Query.Data> executeQuery(query: Query<D>,
                                              fetchPolicy: FetchPolicy
    ): ApolloResponse<D> {
        return webService
            .apolloClient
            .query(query)
            .fetchPolicy(fetchPolicy.toResponseFetcher())
            .execute()
    }
}
