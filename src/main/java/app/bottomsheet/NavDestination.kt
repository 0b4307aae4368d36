package app.bottomsheet

import app.community.Comment
import app.community.Community
import app.notes2.Note
import app.promo.PromoCodeConfig
import app.recipe.RecipeCategory
import com.norvolio.wannawell.ui.program.active.ProgramTab
import com.norvolio.wannawell.ui.serial.active.SerialTab
import goal.Goal
import solrarex.SolraRexType
import java.io.Serializable

/**
 * Screens the app can navigate to.
 */
sealed class NavDestination : Serializable {
    /**
     * Returns a copy carrying [newTag] as its opener page tag where the destination supports it, otherwise this.
     */
    open fun withTag(newTag: String): NavDestination {
        // Destinations that don't override this keep their openerPageTag as constructed.
        // ToRecipeDetail, ToRecipeList and ToArticleDetail have the property but fall back here,
        // so withTag never changes their tag.
        return this
    }

    data object ToFavoriteRecipe : NavDestination()

    /**
     * Java serialization writes every property along with the destination. If a property type such
     * as Goal, Comment, Note or Community isn't Serializable, writing the destination throws
     * NotSerializableException.
     */
    data class ToRecipeDetail(
        val recipeId: String,
        val openerPageTag: String? = null
    ) : NavDestination()

    data class ToRecipeList(
        val recipeCategoryDTO: RecipeCategory,
        val openerPageTag: String? = null
    ) : NavDestination()

    data class ToArticleCategory(
        val goal: Goal,
    ) : NavDestination()

    data class ToArticleDetail(
        val articleId: String,
        val openerPageTag: String? = null
    ) : NavDestination()

    data class ToChallengeListDetail(
        val goal: Goal,
    ) : NavDestination()

    data class ToPromotionalCode(
        val promoCodeConfig: PromoCodeConfig,
    ) : NavDestination()

    data class ToPassiveSerialChallenge(
        val serialId: String,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    /**
     * A caller that passes only serialId opens the secondPage tab. ToActiveProgramDetail defaults
     * the same way.
     */
    data class ToActiveSerialChallenge(
        val serialId: String,
        val startingPage: SerialTab.StartPage = SerialTab.StartPage.secondPage,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            // copy replaces only the tag, so a non-default startingPage chosen by the caller
            // survives withTag. The same holds for ToActiveProgramDetail.
            return copy(openerPageTag = newTag)
        }
    }

    data class ToPassiveMajorChallenge(
        val challengeId: String,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    data class ToActiveMajorChallenge(
        val challengeId: String,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    /**
     * tabToOpen is passed on as a plain Int, and no range is checked here.
     */
    data class ToValsaRioDetail(
        val tabToOpen: Int,
        val valsaRioId: String,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    data class ToPassiveProgramDetail(
        val programId: String,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    data class ToActiveProgramDetail(
        val programId: String,
        val startingPage: ProgramTab.StartPage = ProgramTab.StartPage.secondPage,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    data class ProgramJoin(
        val programId: String,
    ) : NavDestination()

    data class ToCreatePost(
        val community: Community,
    ) : NavDestination()

    data class ToCommentReply(
        val comment: Comment,
        val communityName: String,
    ) : NavDestination()

    data class ToCommunityBoard(
        val communityId: String,
        val communityName: String,
        val communityNameEn: String,
        val isFromMyDay: Boolean,
    ) : NavDestination()

    /**
     * topicNameEn may be null here, unlike communityNameEn on ToCommunityBoard, which is required.
     */
    data class ToCommunityPostDetail(
        val postId: String,
        val isPrivate: Boolean,
        val topicName: String,
        val topicNameEn: String?,
    ) : NavDestination()

    data class ToSolraRexList(
        val solraRexType: SolraRexType,
    ) : NavDestination()

    data object ToMeasurementUnit : NavDestination()

    data object ToSettings : NavDestination()

    data object ToProfile : NavDestination()

    data object ToAccountDeletion : NavDestination()

    data object ToNotification : NavDestination()

    data object ToNotes : NavDestination()

    data object ToCreateNote : NavDestination()

    data class ToEditNoteFragment(
        val note: Note,
    ) : NavDestination()

    data object ToReadArticle : NavDestination()

    data object ToPlaylist : NavDestination()

    data object ToBadgesFragment : NavDestination()

    data object ToArchivedContent : NavDestination()

    data object ToSavedChallenge : NavDestination()

    /**
     * ExploreGroup is itself sealed, so a when over NavDestination can handle Explore through a
     * single ExploreGroup branch.
     */
    sealed class ExploreGroup : NavDestination() {
        data object Explore : ExploreGroup()
    }
}
