/*
 * Turns a NavDestination into the Fragment that shows it: fragmentFor switches on the
 * destination's case and hands that case's fields to a small factory for each screen, and each
 * factory only calls that fragment class's newInstance. The object keeps no state, so calls may
 * come in any order. Public factories can also be called directly with plain arguments, while
 * private ones are reached only through fragmentFor. An ExploreGroup destination has no fragment
 * here and makes fragmentFor throw, so tab changes must be handled before calling it.
 */
package app.common

import androidx.fragment.app.Fragment
import app.bottomsheet.NavDestination
import app.notes.create.CreateNoteFragment
import app.recipe.RecipeCategory
import com.norvolio.wannawell.ui.community.askCoach.createPost.CreatePostFragment
import com.norvolio.wannawell.ui.community.board.CommunityBoardFragment
import com.norvolio.wannawell.ui.community.postDetail.privatePost.PrivatePostDetailFragment
import com.norvolio.wannawell.ui.community.postDetail.publicPost.PostDetailFragment
import com.norvolio.wannawell.ui.community.postDetail.reply.CommentReplyFragment
import com.norvolio.wannawell.ui.challenge.active.ActiveChallengeFragment
import com.norvolio.wannawell.ui.challenge.active.StartTab
import com.norvolio.wannawell.ui.challenge.challengelist.ChallengeListFragment
import com.norvolio.wannawell.ui.challenge.categoryDetail.ChallengeListDetailFragment
import com.norvolio.wannawell.ui.challenge.passive.PassiveChallengeFragment
import com.norvolio.wannawell.ui.explore.archivedContent.ArchivedContentFragment
import com.norvolio.wannawell.ui.guided.SolraRexListFragment
import com.norvolio.wannawell.ui.home.notification.NotificationFragment
import com.norvolio.wannawell.ui.library.article.detail.ArticleDetailFragment
import com.norvolio.wannawell.ui.library.article.detail.ArticleGoalDetailFragment
import com.norvolio.wannawell.ui.library.recipe.RecipeCategoryListFragment
import com.norvolio.wannawell.ui.library.recipe.detail.RecipeDetailFragment
import com.norvolio.wannawell.ui.valsario.detail.ValsaRioDetailFragment
import com.norvolio.wannawell.ui.profile.ProfileFragment
import com.norvolio.wannawell.ui.profile.badge.BadgeFragment
import com.norvolio.wannawell.ui.profile.favoriteRecipe.FavoriteRecipeFragment
import com.norvolio.wannawell.ui.profile.notes.NotesFragment
import com.norvolio.wannawell.ui.profile.notes.editNote.EditNoteFragment
import com.norvolio.wannawell.ui.profile.playlist.PlaylistFragment
import com.norvolio.wannawell.ui.profile.readArticle.ReadArticleFragment
import com.norvolio.wannawell.ui.profile.savedChallenges.SavedChallengesFragment
import com.norvolio.wannawell.ui.profile.settings.SettingsFragment
import com.norvolio.wannawell.ui.profile.settings.deleteAccount.DeleteAccountFragment
import com.norvolio.wannawell.ui.profile.settings.measurementUnit.MeasurementUnitFragment
import com.norvolio.wannawell.ui.program.active.ActiveProgramFragment
import com.norvolio.wannawell.ui.program.join.ProgramJoinTaskInspectFragment
import com.norvolio.wannawell.ui.program.passive.PassiveProgramDetailFragment
import com.norvolio.wannawell.ui.promoCode.PromoCodeFragment
import com.norvolio.wannawell.ui.serial.active.ActiveSerialFragment
import solrarex.SolraRexType
import app.goal.Goal

object FragmentNavigator {

    /**
     * The when is the return value and has no else branch, so each new NavDestination case needs
     * its own branch here before this compiles; an ExploreGroup ends in an IllegalStateException
     * instead of a fragment.
     */
    fun fragmentFor(navigation: NavDestination): Fragment = when (navigation) {
        is NavDestination.ActiveMajorChallenge ->
            activeChallengeFragment(navigation)
        is NavDestination.ActiveProgramDetail2 ->
            activeProgramFragment(
                    navigation.programId,
                    navigation.startingPage.value,
                    navigation.openerPageTag
            )
        is NavDestination.AccountDeletion -> deleteAccountFragment()
        is NavDestination.BadgesFragment -> badgeFragment()
        is NavDestination.ArticleDetail ->
            articleDetailFragment(navigation.articleId, navigation.openerPageTag)
        is NavDestination.ArticleCategory ->
            articleFragment(navigation.goal)
        is NavDestination.ChallengeListDetail -> categoryDetailFragment(navigation.goal)
        is NavDestination.CommentReply -> postReplyFragment(navigation)
        is NavDestination.CommunityBoard ->
            communityBoardFragment(navigation.communityId, navigation.communityName, navigation.communityNameEn, navigation.isFromMyDay)
        is NavDestination.CommunityPostDetail -> postDetailFragment(navigation)
        // Cases written without is, like CreateNote, are matched by equality with a single object;
        // CreateNote gets CreateNoteFragment through placeholderFragment.
        NavDestination.CreateNote -> placeholderFragment()
        is NavDestination.CreatePost -> askCoachPostFragment(navigation)
        is NavDestination.EditNoteFragment -> editNoteFragment(navigation)
        NavDestination.FavoriteRecipe -> favoriteRecipeFragment()
        is NavDestination.SolraRexList -> guidedFragment(navigation.solraRexType)
        is NavDestination.RecipeDetail -> recipeDetailFragment(navigation.recipeId, navigation.openerPageTag)
        is NavDestination.MeasurementUnit -> measurementUnitFragment()
        is NavDestination.ValsaRioDetail -> valsaRioFragment(navigation)
        // Notes and Notification2 are single objects too, so they take no arguments.
        NavDestination.Notes -> notesFragment()
        NavDestination.Notification2 -> notificationsFragment()
        is NavDestination.PassiveMajorChallenge -> passiveChallengeFragment(navigation)
        is NavDestination.PassiveProgramDetail2 ->
            passiveProgramFragment(navigation.programId, navigation.openerPageTag)
        NavDestination.Playlist -> playlistFragment()
        is NavDestination.ProgramJoin ->
            joinProgramFragment(navigation.programId)
        is NavDestination.PromotionalCode -> promoCodeFragment(navigation)
        NavDestination.Profile -> profileFragment()
        is NavDestination.ReadArticle -> readArticleFragment()
        is NavDestination.ActiveSerialChallenge -> activeSerialFragment(navigation)
        is NavDestination.PassiveSerialChallenge ->
            passiveProgramNavigateFragment(navigation)
        is NavDestination.RecipeList -> recipeCategoryFragment(navigation.recipeCategoryDTO, navigation.openerPageTag)
        NavDestination.SavedChallenge -> savedChallengesFragment()
        NavDestination.Settings -> settingsFragment()
        NavDestination.ArchivedContent -> archivedContentFragment()
        // Challenges is the only case that calls newInstance inline instead of going through a
        // factory below.
        NavDestination.Challenges -> ChallengeListFragment.newInstance()
        is NavDestination.ExploreGroup -> throw IllegalStateException("Navigate.ToTab is not a valid navigation to fragment change")
    }

    /**
     * Public, so callers may build the profile screen without a NavDestination.
     */
    fun profileFragment(): Fragment {
        return ProfileFragment.newInstance()
    }

    /**
     * Only the program id reaches the join screen; nothing else from ProgramJoin is read.
     */
    fun joinProgramFragment(programId: String): Fragment {
        return ProgramJoinTaskInspectFragment.newInstance(programId)
    }

    /**
     * Passes the destination's whole promoCodeConfig on to the promo code screen.
     */
    private fun promoCodeFragment(navigation: NavDestination.PromotionalCode): Fragment {
        return PromoCodeFragment.newInstance(navigation.promoCodeConfig)
    }

    fun readArticleFragment(): Fragment {
        return ReadArticleFragment.newInstance()
    }

    /**
     * openerPageTag may be null; it is passed on unchanged, as in the other factories that take
     * it.
     */
    fun recipeDetailFragment(recipeId: String, openerPageTag: String?): Fragment {
        return RecipeDetailFragment.newInstance(recipeId, openerPageTag)
    }

    /**
     * Takes the category object itself, named recipeCategoryDTO in RecipeList, not an id.
     */
    fun recipeCategoryFragment(recipeCategoryDTO: RecipeCategory, openerPageTag: String?): Fragment {
        return RecipeCategoryListFragment.newInstance(recipeCategoryDTO, openerPageTag)
    }

    private fun savedChallengesFragment(): Fragment {
        return SavedChallengesFragment.newInstance()
    }

    fun settingsFragment(): Fragment {
        return SettingsFragment.newInstance()
    }

    private fun deleteAccountFragment(): Fragment {
        return DeleteAccountFragment.newInstance()
    }

    /**
     * Always opens on the StartTab.YourTasks tab; ActiveMajorChallenge supplies only the challenge
     * id and opener tag here, so another starting tab needs a change to this call.
     */
    fun activeChallengeFragment(navigate: NavDestination.ActiveMajorChallenge): Fragment {
        return ActiveChallengeFragment.newInstance(
                navigate.challengeId,
                StartTab.YourTasks.index,
                navigate.openerPageTag
        )
    }

    /**
     * startingPage is already an Int here: fragmentFor unwraps ActiveProgramDetail2.startingPage
     * with value before calling.
     */
    fun activeProgramFragment(programId: String, startingPage: Int, openerPageTag: String?): Fragment {
        return ActiveProgramFragment.newInstance(programId, startingPage, openerPageTag)
    }

    /**
     * Unlike activeProgramFragment, this one unwraps startingPage.value itself, since it receives
     * the whole destination.
     */
    private fun activeSerialFragment(navigate: NavDestination.ActiveSerialChallenge): Fragment {
        return ActiveSerialFragment.newInstance(navigate.serialId, navigate.startingPage.value, navigate.openerPageTag)
    }

    private fun archivedContentFragment(): Fragment {
        return ArchivedContentFragment.newInstance()
    }

    /**
     * Public twin of the ArticleDetail branch, taking the id and opener tag as plain values.
     */
    fun articleDetailFragment(articleId: String, openerPageTag: String?): Fragment {
        return ArticleDetailFragment.newInstance(articleId, openerPageTag)
    }

    /**
     * Gets only the Goal from the ArticleCategory destination.
     */
    private fun articleFragment(goal: Goal): Fragment {
        return ArticleGoalDetailFragment.newInstance(goal)
    }

    private fun badgeFragment(): Fragment {
        return BadgeFragment.newInstance()
    }

    /**
     * ChallengeListDetail is handled the same way, passing just its Goal.
     */
    private fun categoryDetailFragment(goal: Goal): Fragment {
        return ChallengeListDetailFragment.newInstance(goal)
    }

    /**
     * The reply screen gets the comment object and the community name, not ids.
     */
    private fun postReplyFragment(navigate: NavDestination.CommentReply): Fragment {
        return CommentReplyFragment.newInstance(navigate.comment, navigate.communityName)
    }

    /**
     * Arguments keep the order of the CommunityBoard branch: communityId, communityName,
     * communityNameEn, then isFromMyDay.
     */
    fun communityBoardFragment(communityId: String, communityName: String, communityNameEn: String, isFromMyDay: Boolean): Fragment {
        return CommunityBoardFragment.newInstance(communityId, communityName, communityNameEn, isFromMyDay)
    }

    /**
     * Hands the whole note from the destination to the edit screen.
     */
    private fun editNoteFragment(navigate: NavDestination.EditNoteFragment): Fragment {
        return EditNoteFragment.newInstance(navigate.note)
    }

    fun favoriteRecipeFragment(): Fragment {
        return FavoriteRecipeFragment.newInstance()
    }
    /**
     * This returns the concrete SolraRexListFragment type rather than Fragment.
     */
    private fun guidedFragment(type: SolraRexType): SolraRexListFragment {
        return SolraRexListFragment.newInstance(type)
    }

    private fun measurementUnitFragment(): Fragment {
        return MeasurementUnitFragment.newInstance()
    }

    /**
     * Note the argument order: the tab to open comes before the ValsaRio id, then the opener tag.
     */
    fun valsaRioFragment(navigation: NavDestination.ValsaRioDetail): Fragment {
        return ValsaRioDetailFragment.newInstance(
                navigation.tabToOpen,
                navigation.valsaRioId,
                navigation.openerPageTag
        )
    }

    fun notesFragment(): Fragment {
        return NotesFragment.newInstance()
    }

    fun notificationsFragment(): Fragment {
        return NotificationFragment.newInstance()
    }

    fun passiveChallengeFragment(navigation: NavDestination.PassiveMajorChallenge): Fragment {
        return PassiveChallengeFragment.newInstance(navigation.challengeId, navigation.openerPageTag)
    }

    /**
     * Used for PassiveProgramDetail2 with its programId and opener tag.
     */
    fun passiveProgramFragment(programId: String, openerPageTag: String?): Fragment {
        return PassiveProgramDetailFragment.newInstance(programId, openerPageTag)
    }

    /**
     * A PassiveSerialChallenge reuses PassiveProgramDetailFragment, passing serialId in the place
     * where passiveProgramFragment passes a program id.
     */
    private fun passiveProgramNavigateFragment(navigate: NavDestination.PassiveSerialChallenge): Fragment {
        return PassiveProgramDetailFragment.newInstance(navigate.serialId, navigate.openerPageTag)
    }

    fun playlistFragment(): Fragment {
        return PlaylistFragment.newInstance()
    }

    /**
     * Builds CreateNoteFragment for the CreateNote case and takes no arguments.
     */
    private fun placeholderFragment(): Fragment {
        return CreateNoteFragment.newInstance()
    }

    /**
     * The isPrivate flag picks the screen and which topic name it gets: a private post gets
     * topicName, a public one topicNameEn, both with the same postId.
     */
    fun postDetailFragment(navigate: NavDestination.CommunityPostDetail): Fragment {
        return if (navigate.isPrivate) {
            PrivatePostDetailFragment.newInstance(navigate.postId, navigate.topicName)
        } else {
            PostDetailFragment.newInstance(navigate.postId, navigate.topicNameEn)
        }
    }

    /**
     * Passes the destination's community to the post creation screen.
     */
    private fun askCoachPostFragment(navigate: NavDestination.CreatePost): Fragment {
        return CreatePostFragment.newInstance(navigate.community)
    }

}
