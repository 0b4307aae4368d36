/*
 * Produces English labels for boards. Boards of the Other type get "other" in place of their name,
 * both for a single notification post and for the whole board list.
 */
package app.sync

import app.community.ChallengeCategory
import app.graphql.GetNotificationsQuery
import app.model.CommunityType
import apiclient.AccountApi

class PostLoader @javax.inject.Inject constructor(
    private val repository: AccountApi,
) {

    fun getPostLabel(communityPost: GetNotificationsQuery.CommunityPost): String {
        if (communityPost.board?.communityType == CommunityType.Other) return "other"
        // A post without a board, or a board without a name, gets an empty label.
        return communityPost.board?.enName.orEmpty()
    }

    /**
     * mapCatching turns an exception thrown while relabelling into a failed Result.
     */
    suspend fun loadPosts() =
        repository.getAllBoards()
            .mapCatching { result ->
                result.map {
                    it.copy(
                        titleEn = when (it.topicType) {
                            ChallengeCategory.Other -> "other"
                            else -> it.titleEn
                        }
                    )
                }
            }


}

private val GetNotificationsQuery.Board.enName get() = en_name
