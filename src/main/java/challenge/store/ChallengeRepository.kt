/*
 * Keeps challenge id lists in local storage and spreads them over three backends. Enrolled ids go
 * to an in-memory key-value store. Saved, completed and followed ids are read and written through
 * the preferences repository. Deletion by id goes through the Room database's video DAO. The
 * interface declares the raw operations and adds default methods that forward to them under other
 * names. The repository implements only the raw operations, so those defaults behave the same for
 * every implementation.
 */
package challenge.store

import app.media.KeyValueStore
import app.media.StorageKey
import app.preferences.PreferencesRepository
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import javax.inject.Inject

interface ChallengeLocalSource {
    suspend fun saveChallengeIds(ids: List<String>)
    fun isValsaRioSaved(valsaRioId: String): Boolean
    fun isChallengeSaved(challengeId: String): Boolean
    suspend fun readChallengeIds(): Any?
    fun getChallengeIds(): List<String>
    fun removeChallengeId(challengeId: String)
    suspend fun deleteChallenge(id: String)
    fun setChallengeIds(challengeIds: List<String>)
    fun getCompletedChallengeIds(): List<String>

    /** The ids of the mini challenges stored as followed. */
    fun getLocalChallenges(): List<String>

    /**
     * These defaults are plain aliases that add no logic, so changing a raw method also changes
     * its alias.
     */
    fun hasValsaRio(valsaRioId: String): Boolean = isValsaRioSaved(valsaRioId)

    fun isCached(challengeId: String): Boolean = isChallengeSaved(challengeId)

    fun getCachedChallenges(): List<String> = getChallengeIds()

    suspend fun saveIds(ids: List<String>) = setChallengeIds(ids)

    fun removeChallenge(challengeId: String) = removeChallengeId(challengeId)

    /** The enrolled ids last stored by [storeEnrolledIds]; null when none were stored. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getEnrolledIds(): List<String>? = readChallengeIds() as? List<String>

    suspend fun storeEnrolledIds(ids: List<String>) = saveChallengeIds(ids)
}

class ChallengeRepository @Inject internal constructor(
    private val memorySource: KeyValueStore,
    private val userProfileInformationHandler: PreferencesRepository,
    private val wannawellDatabase: WannawellDatabase
) : ChallengeLocalSource {

    override fun setChallengeIds(challengeIds: List<String>) =
        userProfileInformationHandler.setCompletedChallengeIds(challengeIds)

    override fun isChallengeSaved(challengeId: String): Boolean =
        userProfileInformationHandler.hasChallenge(challengeId)

    /**
     * A missing preferences list comes back as an empty list rather than null.
     */
    override fun getChallengeIds(): List<String> =
        userProfileInformationHandler.getChallengeIds().orEmpty()

    override fun getCompletedChallengeIds(): List<String> =
        userProfileInformationHandler.getCompletedChallengeIds().orEmpty()

    override fun isValsaRioSaved(valsaRioId: String): Boolean =
        userProfileInformationHandler.hasValsaRio(valsaRioId)

    override suspend fun saveChallengeIds(ids: List<String>) {
        // The list goes into the in-memory store under one fixed key, and each call replaces
        // whatever was stored before.
        memorySource.put(CHALLENGE_IDS_KEY, ids)
    }

    override fun removeChallengeId(challengeId: String) {
        // When no completed list exists it is treated as empty, so the contains check fails and
        // nothing is written.
        val ids: MutableList<String> = userProfileInformationHandler.getCompletedChallengeIds()?.toMutableList()
            ?: mutableListOf()

        // The list is written back only when the id was present, and remove drops just the first
        // match, so a duplicate id would stay.
        if (ids.contains(challengeId)) {
            ids.remove(challengeId)
            userProfileInformationHandler.setCompletedChallengeIds(ids)
        }
    }

    /**
     * Deletion runs in the Room database through the video DAO and does not touch the preferences
     * lists.
     */
    override suspend fun deleteChallenge(id: String) = wannawellDatabase.getVideoDao().deleteById(id)

    /**
     * The stored value comes back untyped, and getEnrolledIds casts it to a list.
     */
    override suspend fun readChallengeIds(): Any? = memorySource.get(CHALLENGE_IDS_KEY)

    override fun getLocalChallenges(): List<String> = userProfileInformationHandler.valsaRioIds.orEmpty()

    companion object {
        // The key is built once in the companion object, so reads and writes in every repository
        // instance use the same entry.
        private val CHALLENGE_IDS_KEY = StorageKey.checkValue("wyB6aaJDGKTGFjz")
    }
}
