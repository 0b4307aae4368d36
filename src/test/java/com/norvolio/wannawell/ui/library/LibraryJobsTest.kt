/*
 * Walks the library from a signed-in app start through AppDriver and LibrarySteps. It covers the
 * article and recipe pages with their goal sections, the filter sheet and search, the See all
 * lists, recipe and article details, the profile's favourite, read and playlist screens, and the
 * paywall. Changes are checked in the server's stored user record (favourites, done recipes, read
 * articles) and on screen. AppDriver.until takes a lambda returning either a Boolean or a nullable
 * value that the code then uses. settle pauses where there is no condition to wait on.
 */
package com.norvolio.wannawell.ui.library

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters2.TimelineAdapter
import app.bottomsheet.NavDestination
import card.Card
import badge.ui.BadgeUnlockDialogFragment
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.library.article.detail.ArticleDetailFragment
import com.norvolio.wannawell.ui.library.article.detail.ArticleGoalDetailFragment
import com.norvolio.wannawell.ui.library.recipe.RecipeCategoryListFragment
import com.norvolio.wannawell.ui.library.recipe.detail.RecipeDetailFragment
import com.norvolio.wannawell.ui.library.recipe.filter.RecipeFilterBottomSheet
import com.norvolio.wannawell.ui.premium.PremiumActivity
import com.norvolio.wannawell.ui.profile.ProfileFragment
import com.norvolio.wannawell.ui.profile.favoriteRecipe.FavoriteRecipeFragment
import com.norvolio.wannawell.ui.profile.playlist.PlaylistFragment
import com.norvolio.wannawell.ui.profile.readArticle.ReadArticleFragment
import com.norvolio.wannawell.ui.video.VideoActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.card.MaterialCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.AppDriver.until
import testsupport.ImageHost
import testsupport.LibrarySteps
import testsupport.LibrarySteps.findText
import testsupport.LibrarySteps.ids
import testsupport.LibrarySteps.storedUser
import testsupport.LibrarySteps.tapText
import testsupport.LibrarySteps.waitText
import testsupport.MainSteps
import testsupport.StandInTest

/**
 * The library's jobs, each from the app's start against the backend stand-in, signed in as the seed
 * user Ada (her favourite recipe is the lentil soup, her read article a1).
 */
class LibraryJobsTest : StandInTest() {

    /**
     * Runs after every test, including those that never call ImageHost.start, and drops the local
     * database so the next test starts from the server's data.
     */
    @After
    fun stop() {
        LibrarySteps.forgetDatabase()
        ImageHost.stop()
    }

    /**
     * Clicks the field before setting the text, then waits 600 ms for the lists to follow the
     * query.
     */
    private fun search(library: LibraryListFragment, text: String) {
        val field = library.requireView().findViewById<EditText>(R.id.search_edit_text)
        field.performClick()
        field.setText(text)
        AppDriver.settle(600)
    }

    private fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(300)
    }

    /** The row of a recycler list below [root] that holds [text]; its "See all" opens that section. */
    private fun seeAllOf(root: View, text: String) {
        // Climbs from the matching text view to the direct child of the nearest RecyclerView
        // ancestor, that is, the section row. This keeps the See all tap inside that section. The
        // cast throws if no RecyclerView lies above.
        var row: View = waitText(root, text)
        while ((row.parent as? View) !is RecyclerView) row = row.parent as View
        tapText(row, root.context.getString(R.string.see_all))
    }

    @Test
    fun userSearchesFiltersOpensAFavouriteDoneRecipeReadsAnArticleAndFindsBothInTheProfile() {
        val main = AppDriver.startSignedIn(server)
        val library = LibrarySteps.openLibrary(main)
        val recipes = LibrarySteps.page(library, 1).requireView()
        val sections = recipes.findViewById<RecyclerView>(R.id.rv_goal_recipe)
        until { sections.adapter!!.itemCount == 3 }  // soups, breakfasts, drinks

        // Filter: drinks only.
        AppDriver.click(library.requireView(), R.id.filter_content_button)
        // The fragment is found by its tag first, and its view is awaited separately because the
        // fragment can exist before its view is created.
        val sheet = until { main.supportFragmentManager.findFragmentByTag("RecipeFilterBottomSheet") as? RecipeFilterBottomSheet }
        val sheetView = until { sheet.view }
        tapText(sheetView.findViewById(R.id.rv_recipe_types), "Icecekler")
        AppDriver.click(sheetView, R.id.apply_filters_button)
        // After apply only one recipe section remains, and the filter button switches to the
        // selected-recipes label.
        until { sections.adapter!!.itemCount == 1 }
        assertEquals(main.getString(R.string.selected_recipes),
            library.requireView().findViewById<TextView>(R.id.filter_content_button).text.toString())

        // Search: "o" is in every recipe's name or English name; the filter leaves the smoothie.
        search(library, "o")
        val results = recipes.findViewById<RecyclerView>(R.id.rv_recipe_list)
        // isShown also requires every ancestor to be visible, so the wait ends only once the
        // results list is actually on screen.
        until { results.isShown && results.adapter!!.itemCount == 1 }
        // the results run down the page, as the other recipe lists do
        assertEquals(RecyclerView.VERTICAL, (results.layoutManager as LinearLayoutManager).orientation)
        tapText(results, "Yesil smoothie")

        // The recipe: its ingredients and step, favourite, and done.
        val detail = until { AppDriver.shown(main) as? RecipeDetailFragment }.requireView()
        until { detail.findViewById<TextView>(R.id.recipe_detail_header).text.toString() == "Yesil smoothie" }
        val steps = detail.findViewById<RecyclerView>(R.id.rv_steps)
        // Waiting for childCount as well as itemCount ensures the step row is laid out, because
        // the done checkbox is reached through getChildAt(0) below.
        until { steps.adapter!!.itemCount == 1 && steps.childCount == 1 }
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.rv_ingredients).adapter!!.itemCount)
        // Favourite is the checkbox inside favorite_container; the stored favourite recipes must
        // then include r3.
        detail.findViewById<View>(R.id.favorite_container).findViewById<CheckBox>(R.id.action_checkbox).performClick()
        until { "r3" in ids(storedUser(server).getJSONObject("favorites").getJSONArray("recipes")) }
        // Marking the recipe's only step done is what adds r3 to the stored done recipes.
        AppDriver.click(steps.getChildAt(0), R.id.action_checkbox_action_delegate_view)
        until { "r3" in ids(storedUser(server).getJSONArray("doneRecipes")) }
        until { main.supportFragmentManager.fragments.any { it is BadgeUnlockDialogFragment } }  // "Home chef"
        // Every badge dialog shown is dismissed before the back press.
        main.supportFragmentManager.fragments.filterIsInstance<BadgeUnlockDialogFragment>().forEach { it.dismiss() }
        back(main)

        // An article, read to its end.
        LibrarySteps.page(library, 0)
        search(library, "Nefes")
        tapText(library.requireView().findViewById(R.id.rv_article_list), "Nefesin temelleri")
        val article = until { AppDriver.shown(main) as? ArticleDetailFragment }.requireView()
        until { article.findViewById<TextView>(R.id.header_article).text.toString() == "Nefesin temelleri" }
        val scroll = article.findViewById<NestedScrollView>(R.id.article_content_scroll_view)
        // Gives the article content time to lay out, so the child's height used as the scroll
        // target is final.
        AppDriver.settle(300)
        // Scrolling by the content's full height reaches its end, and the test then expects a3
        // among the stored read articles.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        until { "a3" in ids(storedUser(server).getJSONArray("readArticles")) }
        back(main)

        // The profile lists both.
        library.requireView().findViewById<View>(R.id.search_text_field)
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        // Lets the search field's clear icon take effect before the profile image is tapped.
        AppDriver.settle(300)
        AppDriver.click(library.requireView(), R.id.toolbar_user_profile_image)
        val profile = until { AppDriver.shown(main) as? ProfileFragment }.requireView()
        AppDriver.click(profile, R.id.recipe_layout)
        val favourites = until { AppDriver.shown(main) as? FavoriteRecipeFragment }.requireView()
        waitText(favourites, "Yesil smoothie")
        // The favourites list shows the recipe favourited above next to the seed favourite.
        waitText(favourites, "Mercimek corbasi")
        back(main)
        AppDriver.click(until { AppDriver.shown(main) as? ProfileFragment }.requireView(), R.id.article_layout)
        val read = until { AppDriver.shown(main) as? ReadArticleFragment }.requireView()
        waitText(read, "Nefesin temelleri")
        waitText(read, "Sebzeler neden onemli")
    }

    @Test
    fun libraryTabShowsArticlesByGoalAndSearchesThem() {
        val main = AppDriver.startSignedIn(server)
        val library = LibrarySteps.openLibrary(main)
        val articles = LibrarySteps.page(library, 0).requireView()
        // Each goal with an article is a section (the seed's four articles are in five goals).
        until { articles.findViewById<RecyclerView>(R.id.rv_goal_article).adapter!!.itemCount == 5 }
        // With no goal filter chosen, the filter button shows the all-goals label.
        assertEquals(main.getString(R.string.all_goals),
            library.requireView().findViewById<TextView>(R.id.filter_content_button).text.toString())

        search(library, "Uykunun")
        val results = articles.findViewById<RecyclerView>(R.id.rv_article_list)
        until { results.isShown && results.adapter!!.itemCount == 1 }
        waitText(results, "Uykunun bilimi")
    }

    @Test
    fun recipesOfACategoryOpenFromSeeAll() {
        val main = AppDriver.startSignedIn(server)
        val recipes = LibrarySteps.page(LibrarySteps.openLibrary(main), 1).requireView()
        // Tapping See all in the section holding that title opens the category list, which shows
        // its own recipes and not the smoothie from another category.
        seeAllOf(recipes.findViewById(R.id.rv_goal_recipe), "Corbalar")
        val category = until { AppDriver.shown(main) as? RecipeCategoryListFragment }.requireView()
        waitText(category, "Mercimek corbasi")
        assertNull(findText(category, "Yesil smoothie"))
    }

    @Test
    fun articlesOfOneGoalOpenFromSeeAll() {
        val main = AppDriver.startSignedIn(server)
        val articles = LibrarySteps.page(LibrarySteps.openLibrary(main), 0).requireView()
        // Same climb as for recipes: the goal section's See all opens a goal detail that leaves
        // out another goal's article.
        seeAllOf(articles.findViewById(R.id.rv_goal_article), "Uyku")
        val goal = until { AppDriver.shown(main) as? ArticleGoalDetailFragment }.requireView()
        waitText(goal, "Uykunun bilimi")
        assertNull(findText(goal, "Nefesin temelleri"))
    }

    @Test
    fun articleDetailShowsTextAudioVideosIsReadWithABadgeAndSharesItsImage() {
        // Only this test starts ImageHost; the After method stops it.
        ImageHost.start()
        // Signs in as a second seed user, and that user's stored record is read later in the test
        // with the same account.
        val main = AppDriver.startSignedIn(server, "ali@example.com", "ali12345")
        val library = LibrarySteps.openLibrary(main)
        LibrarySteps.page(library, 0)
        search(library, "Nefes")
        tapText(library.requireView().findViewById(R.id.rv_article_list), "Nefesin temelleri")
        val article = until { AppDriver.shown(main) as? ArticleDetailFragment }.requireView()
        waitText(article, "Nefesin temelleri")
        until { article.findViewById<TextView>(R.id.content_article).text.toString().contains("Slow breathing") }
        assertTrue(article.findViewById<View>(R.id.audio_play_task_layout).isShown)

        // Read to the end: stored as read, and Ali's first read earns a badge.
        val scroll = article.findViewById<NestedScrollView>(R.id.article_content_scroll_view)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        until { "a3" in ids(storedUser(server, "ali@example.com").getJSONArray("readArticles")) }
        until { main.supportFragmentManager.fragments.any { it is BadgeUnlockDialogFragment } }
        main.supportFragmentManager.fragments.filterIsInstance<BadgeUnlockDialogFragment>().forEach { it.dismiss() }

        // The video opens the player with the article's video.
        AppDriver.click(article, R.id.article_detail_video_section)
        val player = AppDriver.followStarted(main) as VideoActivity
        // The player holds exactly one media item, the article's video.
        assertEquals(1, player.findViewById<PlayerView>(R.id.video_player).player!!.mediaItemCount)
        AppDriver.click(player.window.decorView, R.id.close_video_view)
        back(main)

        // An article with share images opens the share sheet; the story ratio picked, its image is shared.
        search(library, "Sebze")
        tapText(library.requireView().findViewById(R.id.rv_article_list), "Sebzeler neden onemli")
        val withImages = until { AppDriver.shown(main) as? ArticleDetailFragment }
        waitText(withImages.requireView(), "Sebzeler neden onemli")
        AppDriver.click(withImages.requireView(), R.id.share_article_button)
        val sheet = until { withImages.childFragmentManager.findFragmentByTag("Article Share Page")?.view }
        AppDriver.click(sheet, R.id.article_share_story_image_button)
        // After the story ratio is chosen, only the story card is checked and the square card is
        // not.
        assertEquals(listOf(false, true), listOf(R.id.article_share_square_image_button, R.id.article_share_story_image_button)
            .map { sheet.findViewById<MaterialCardView>(it).isChecked })
        // Waits for the preview image to have a drawable before any share tap.
        until { sheet.findViewById<ImageView>(R.id.article_share_image).drawable }
        // a tap while the shown image is not ready yet saves nothing: tap again until the share starts
        val chooser = until(30_000) { shadowOf(main).nextStartedActivity ?: AppDriver.click(sheet, R.id.article_share_button).let { null } }
        // The started activity carries the real share intent in EXTRA_INTENT, and that intent
        // carries the image URI as EXTRA_STREAM. The URI must use the app's provider authority.
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        assertEquals("com.norvolio.wannawell.provider", stream!!.authority)
    }

    @Test
    fun premiumArticleAndRecipeOpenThePaywallForAnUnpaidUser() {
        val main = AppDriver.startSignedIn(server)
        val library = LibrarySteps.openLibrary(main)
        LibrarySteps.page(library, 0)
        search(library, "Uykunun")
        tapText(library.requireView().findViewById(R.id.rv_article_list), "Uykunun bilimi")
        // nextStartedActivity also removes that start from Robolectric's queue, so the recipe
        // check below sees only the start the recipe tap causes.
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(AppDriver.shown(main) is ArticleDetailFragment)

        val recipes = LibrarySteps.page(library, 1).requireView()
        search(library, "Yulaf")
        tapText(recipes.findViewById(R.id.rv_recipe_list), "Yulaf lapasi")
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(AppDriver.shown(main) is RecipeDetailFragment)
    }

    @Test
    fun playlistsOpenTheVideoPlayer() {
        val main = AppDriver.startSignedIn(server)
        val library = LibrarySteps.openLibrary(main)
        AppDriver.click(library.requireView(), R.id.toolbar_user_profile_image)
        AppDriver.click(until { AppDriver.shown(main) as? ProfileFragment }.requireView(), R.id.playlist_layout)
        val playlists = until { AppDriver.shown(main) as? PlaylistFragment }.requireView()
        tapText(playlists, "Morning yoga")
        val video = AppDriver.followStarted(main) as VideoActivity
        val player = video.findViewById<PlayerView>(R.id.video_player).player!!
        // The playlist's two videos are queued in order, the second one's URI is checked, and
        // playback is set to start at once.
        assertEquals(2, player.mediaItemCount)
        assertEquals("https://example.com/video/yoga-2.mp4", player.getMediaItemAt(1).localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        AppDriver.click(video.window.decorView, R.id.close_video_view)
        // The close button finishes VideoActivity.
        assertTrue(video.isFinishing)
    }

    @Test
    fun aStepAddedBelowTheShownStepsDrawsTheConnectorBelowTheFormerLastStep() {
        val main = AppDriver.startSignedIn(server)
        // Opens recipe r3's detail directly through a navigation request instead of through the
        // library.
        MainSteps.send(main, NavDestination.RecipeDetail("r3"))
        val steps = until { AppDriver.shown(main) as? RecipeDetailFragment }.requireView().findViewById<RecyclerView>(R.id.rv_steps)
        until { steps.adapter!!.itemCount == 1 && steps.childCount == 1 }
        // Looks the holder up again on each call, since row 0 may be rebound after the list
        // changes.
        val connector = { steps.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.timeline_view).visibility }
        // With a single step, row 0 is the last one and its connector is hidden.
        assertEquals(View.GONE, connector())
        // the steps come as whole lists, as the stored recipe sends them: the same step and a new one after it
        val adapter = steps.adapter as TimelineAdapter
        // A new list made of the current card plus s7. The test expects row 0, no longer last, to
        // show its connector afterwards.
        adapter.submitList(adapter.currentList + Card("s7", null, "Step 2", "Pour into glasses.", false))
        until { adapter.itemCount == 2 }
        // Gives row 0 time to be rebound after the count has already reached 2.
        AppDriver.settle(600)
        assertEquals(View.VISIBLE, connector())
    }
}
