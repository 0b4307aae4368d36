package data.repository2

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.norvolio.wannawell.domain.error.NotAuthenticatedException

// Turns a GraphQL response into its data, or a failure carrying the first error message
fun <D : Operation.Data> extractError(r: Result<ApolloResponse<D>>): Result<D> {
    val response = r.getOrNull()
    val data = response?.data
    // A success with null data and no errors falls through to UnknownError.
    return when {
        // Data that arrives together with errors still counts as a failure.
        r.isSuccess && data != null && response?.hasErrors() == false -> Result.success(data)
        // The server's "not authenticated" error is the one callers tell apart by its type.
        r.isSuccess && response?.errors?.firstOrNull()?.extensions?.get("code") == "UNAUTHENTICATED" ->
            Result.failure(NotAuthenticatedException())
        r.isSuccess && response?.hasErrors() == true -> Result.failure(
            Exception(
                response.errors?.firstOrNull()?.message ?: "Something went wrong"
            )
        )
        // Keeps the original exception.
        r.isFailure -> Result.failure(r.exceptionOrNull()!!)
        else -> Result.failure(UnknownError("Something went wrong"))
    }
}
