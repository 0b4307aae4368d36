package quiz

import campaign.Campaign

/**
 * Campaign lookup by its key, and the key sent to the user's account.
 */
interface CampaignRepository {
    suspend fun getCampaign(campaignKey: String): Result<Campaign>

    suspend fun sendCampaignKey(utmSourceKey: String): Result<Any?>
}
