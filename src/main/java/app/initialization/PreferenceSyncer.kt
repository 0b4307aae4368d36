/*
 * Sends a locally stored app-usage count to the server as a GraphQL mutation, then resets that
 * count to 0. The nested helper gets its execute call from SafeWebRepository.
 */
package app.initialization

import android.util.Log
import app.graphql.UpdateUserAppUsageMutation
import app.media.UserPreferences
import app.network.GraphqlClient
import data.repository2.SafeWebRepository

class PreferenceSyncer(wannaWellAPI: GraphqlClient, wannawellPreferences: UserPreferences) {
    private val apiAdapter: ApiSyncHelper = ApiSyncHelper(wannaWellAPI)
    private val preferences: UserPreferences = wannawellPreferences

    suspend fun scheduleSync() {
        val userAppUsage = this.preferences.getKeyQ()
        // A count of 0 means there is nothing to report, so no request is sent.
        if (userAppUsage == 0) {
            return
        }
        apiAdapter.requestSync(userAppUsage)
        // The reset happens only after requestSync returns, so if it throws, the count is kept for
        // a later call.
        this.preferences.setKeyQ(0)
    }

    internal class ApiSyncHelper(client: GraphqlClient) : SafeWebRepository(client) {
        suspend fun requestSync(userAppUsage: Int) {
            (execute(UpdateUserAppUsageMutation(userAppUsage))).also {
                Log.d("asd123x", it.toString())
            }
        }
    }
}
