/*
 * Describes every screen the app can open as a serializable, immutable value, with each variant
 * holding just the arguments that screen needs. Callers build a destination, either directly or
 * through the companion's factory names, may stamp the page it was opened from with withTag or
 * withSource, and can pair it with a TransitionAnimation through toPair. Variants under Tab select
 * a main-screen tab rather than pushing a screen. Because they are data classes and data objects,
 * destinations compare by value, so two requests for the same screen with the same arguments are
 * equal.
 */
package app.bottomsheet

import app.animation.TransitionAnimation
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
        // Variants that do not override this keep all their current fields. Only the serial, major
        // challenge, ValsaRio and program detail variants below replace it with a tagged copy.
        return this
    }

    data object FavoriteRecipe : NavDestination()

    data class RecipeDetail(
        val recipeId: String,
        val openerPageTag: String? = null
    ) : NavDestination()

    data class RecipeList(
        val recipeCategoryDTO: RecipeCategory,
        val openerPageTag: String? = null
    ) : NavDestination()

    data class ArticleCategory(
        val goal: Goal,
    ) : NavDestination()

    data class ArticleDetail(
        val articleId: String,
        val openerPageTag: String? = null
    ) : NavDestination()

    data class ChallengeListDetail(
        val goal: Goal,
    ) : NavDestination()

    data class PromotionalCode(
        val promoCodeConfig: PromoCodeConfig,
    ) : NavDestination()

    data class PassiveSerialChallenge(
        val serialId: String,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            // copy changes only openerPageTag, so serialId carries over unchanged. Chained calls
            // keep the last tag: withTag("a").withTag("b") ends with "b".
            return copy(openerPageTag = newTag)
        }
    }

    /**
     * Without an explicit startingPage the screen opens on SerialTab.StartPage.secondPage. The
     * copy made by withTag keeps whatever startingPage was already set.
     */
    data class ActiveSerialChallenge(
        val serialId: String,
        val startingPage: SerialTab.StartPage = SerialTab.StartPage.secondPage,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    data class PassiveMajorChallenge(
        val challengeId: String,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    data class ActiveMajorChallenge(
        val challengeId: String,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    /**
     * tabToOpen is a plain Int with no default, so every caller must choose the tab. The
     * companion's ValsaRio factory passes it through unchanged.
     */
    data class ValsaRioDetail(
        val tabToOpen: Int,
        val valsaRioId: String,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    data class PassiveProgramDetail2(
        val programId: String,
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    /**
     * The default is computed by calling ProgramTab.StartPage.getSecondPage() each time an
     * instance is built without a startingPage.
     */
    data class ActiveProgramDetail2(
        val programId: String,
        val startingPage: ProgramTab.StartPage = ProgramTab.StartPage.getSecondPage(),
        val openerPageTag: String? = null
    ) : NavDestination() {
        override fun withTag(newTag: String): NavDestination {
            return copy(openerPageTag = newTag)
        }
    }

    data class ProgramJoin(
        val programId: String,
    ) : NavDestination()

    data class CreatePost(
        val community: Community,
    ) : NavDestination()

    data class CommentReply(
        val comment: Comment,
        val communityName: String,
    ) : NavDestination()

    /**
     * Equality covers every field, so two boards with the same communityId but a different
     * isFromMyDay are distinct destinations.
     */
    data class CommunityBoard(
        val communityId: String,
        val communityName: String,
        val communityNameEn: String,
        val isFromMyDay: Boolean,
    ) : NavDestination()

    /**
     * topicNameEn is the only nullable field here, so a post can be opened without an English
     * topic name, while topicName must always be given.
     */
    data class CommunityPostDetail(
        val postId: String,
        val isPrivate: Boolean,
        val topicName: String,
        val topicNameEn: String?,
    ) : NavDestination()

    data class SolraRexList(
        val solraRexType: SolraRexType,
    ) : NavDestination()

    /**
     * Each data object is a single instance whose toString prints its name, so these serve as
     * destinations that take no arguments.
     */
    data object MeasurementUnit : NavDestination()

    data object Settings : NavDestination()

    data object Profile : NavDestination()

    data object AccountDeletion : NavDestination()

    data object Notification2 : NavDestination()

    data object Notes : NavDestination()

    data object CreateNote : NavDestination()

    data class EditNoteFragment(
        val note: Note,
    ) : NavDestination()

    data object ReadArticle : NavDestination()

    data object Playlist : NavDestination()

    data object BadgesFragment : NavDestination()

    data object ArchivedContent : NavDestination()

    data object SavedChallenge : NavDestination()

    /**
     * ExploreGroup is declared before Tab but extends it, so Explore is both an ExploreGroup and a
     * Tab and matches a when branch for Tab.
     */
    sealed class ExploreGroup : Tab() {
        data object Explore : ExploreGroup()
    }

    /**
     * Destinations that select a main-screen tab instead of pushing a screen.
     */
    sealed class Tab : NavDestination() {
        companion object {
            /**
             * The getter returns the same data object on every access, which lets callers write
             * Tab.Explore even though the object itself lives in ExploreGroup.
             */
            val Explore: Tab get() = ExploreGroup.Explore
        }
    }

    /**
     * The challenge list, pushed as a screen of its own.
     */
    data object Challenges : NavDestination()

    /**
     * Same as withTag, under the name the main screen uses for the page a route is opened from.
     */
    fun withSource(source: String): NavDestination = withTag(source)

    /**
     * The destination and its animation, as a navigation request carries them.
     */
    fun toPair(animationType: TransitionAnimation): Pair<NavDestination, TransitionAnimation> = this to animationType

    /**
     * The main screen's names for destinations declared above.
     */
    companion object {
        /**
         * The factories return the NavDestination supertype, so callers see only the base API
         * unless they check the concrete type.
         */
        fun Article(articleId: String, openerPageTag: String?): NavDestination = ArticleDetail(articleId, openerPageTag)
        fun Recipe(recipeId: String, openerPageTag: String?): NavDestination = RecipeDetail(recipeId, openerPageTag)
        /**
         * Recipes passes no opener tag, so the list opens with openerPageTag null.
         */
        fun Recipes(recipeCategory: RecipeCategory): NavDestination = RecipeList(recipeCategory)
        /**
         * These challenge and program factories leave openerPageTag null, and the active variants
         * get their default startingPage. Callers can add a tag afterwards with withSource.
         */
        fun ChallengeDetail(challengeId: String): NavDestination = PassiveMajorChallenge(challengeId)
        fun ActiveChallenge(challengeId: String): NavDestination = ActiveMajorChallenge(challengeId)
        fun ProgramDetail(programId: String): NavDestination = PassiveProgramDetail2(programId)
        fun ActiveProgram(programId: String): NavDestination = ActiveProgramDetail2(programId)
        fun ValsaRio(tabToOpen: Int, valsaRioId: String): NavDestination = ValsaRioDetail(tabToOpen, valsaRioId)
    }
}
