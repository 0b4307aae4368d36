/*
 * Sends and reads campaign data over GraphQL, relying on SafeWebRepository's execute helpers to
 * turn each call into a Result value.
 */
package quiz

import app.graphql.AddUserCampaignKeyMutation
import app.graphql.GetCampaignQuery
import app.network.GraphqlClient
import campaign.Campaign
import data.repository2.SafeWebRepository
import javax.inject.Inject

class LoginRemoteSource @Inject constructor(webService: GraphqlClient) : SafeWebRepository(webService), CampaignRepository {

    /**
     * The mutation result is passed on without mapping, hence Any?.
     */
    override suspend fun sendCampaignKey(utmSourceKey: String): Result<Any?> {
        val query = AddUserCampaignKeyMutation(utmSourceKey)
        return executeMutation(query)
    }

    override suspend fun getCampaign(campaignKey: String): Result<Campaign> {
        val query = GetCampaignQuery(campaignKey)
        // A missing campaign still yields success, with empty title and image strings; only a
        // failed request gives a failed Result.
        return executeSafeQuery(query).map { response ->
            val campaign = response.getCampaign
            Campaign(
                campaign?.title ?: "",
                campaign?.image ?: ""
            )
        }
    }
}
