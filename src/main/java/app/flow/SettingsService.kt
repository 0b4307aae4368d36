/*
 * Reads and writes the user's over-18 flag through GraphQL, reporting each outcome as a Boolean.
 */
package app.flow

import app.extensions.isTrue
import app.graphql.EditIsOver18Mutation
import app.graphql.GetUserIsAdultQuery
import app.network.GraphqlClient
import data.repository2.SafeWebRepository

class SettingsService @javax.inject.Inject constructor(webService: GraphqlClient) : SafeWebRepository(webService), SuspendStateSource {
    override suspend fun loadState(): Boolean {
        // A failed query, missing profile or null flag all read as false.
        return executeQuery(GetUserIsAdultQuery()).getOrNull()?.myProfile?.over18.isTrue
    }


    override suspend fun updateEnabled(enabled: Boolean): Boolean {
        // Returns whether the request succeeded, not the stored value.
        return executeMutation(EditIsOver18Mutation(enabled)).isSuccess
    }

}
private val Boolean?.isTrue get() = this == true
