/*
 * Drives the explore screen's showcase area. inflate() expands a stub into the showcase layout,
 * then sets up a programs row, four headed horizontal sections (challenges, mini challenges,
 * articles, recipes) and a SolraRex banner carousel. Each row's adapter comes from a delegate
 * factory whose click lambda forwards to a replaceable handler, which callers set through the
 * setOn... methods. render() passes each ViewState of an ExploreUIModel through a per-section step
 * that toggles visibility and hands Success lists to the matching adapter. inflate() must run
 * before render(), because both use the lateinit exploreBinding.
 */
package app.explore

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import analytics.putIntentValue
import app.binding.ExploreFragmentBinding
import app.binding.ProgramShowcaseBinding
import app.challenge.ui.bindHeader
import app.challenge.ui.createArticleAdapter
import app.challenge.ui.createProgramDelegate
import app.challenge.ui.createPurchaseDelegate
import app.challenge.ui.createTabsDelegate
import app.challenge.ui.valsaRioDelegateFactory
import app.challenge4.Program
import app.entitlements.ChallengeStateController
import app.extensions.openActivity
import app.extensions.setHorizontalLinear
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.HeaderAction
import app.home.ui.SectionListItem
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.explore.ExploreUIModel
import com.norvolio.wannawell.ui.profile.settings.editGoal.EditGoalsActivity
import solrarex.SolraRex
import premium.PurchasableContentHandler
import ui.shared.state.ViewState
import ui.shared.state.isSuccessWithData

/**
 * Keeps the outer fragment binding for its context and content stub; the controller and both
 * content handlers are only passed on to the adapter factories and are not stored.
 */
class ExploreSectionView2(
    private val binding: ExploreFragmentBinding,
    challengeStateController: ChallengeStateController,
    recipeContentHandler: PurchasableContentHandler,
    articleContentHandler: PurchasableContentHandler
) {

    /**
     * Makes inflate() run at most once; it is set to true only after every section has been set
     * up.
     */
    private var inflated = false
    /**
     * Assigned only in inflate(). render() reads it without a check and throws
     * UninitializedPropertyAccessException if called first, while renderSolraRex() checks
     * isInitialized and returns instead.
     */
    private lateinit var exploreBinding: ProgramShowcaseBinding

    /**
     * Every click handler starts as a no-op and is read at click time, not when the adapter is
     * built. A setter called after the adapters exist therefore still takes effect, and clicks
     * before any setter do nothing.
     */
    private var solraRexClickHandler: (() -> Unit) = {}
    fun setOnSolraRexClicked(onSolraRexClicked: () -> Unit) {
        solraRexClickHandler = onSolraRexClicked
    }

    private var programClickHandler: ((Program) -> Unit) = {}
    fun setOnProgramClicked(onProgramClicked: (Program) -> Unit) {
        programClickHandler = onProgramClicked
    }

    /**
     * The lambda calls programClickHandler on each click rather than holding a fixed handler,
     * which is what lets setOnProgramClicked swap it later.
     */
    private val showCaseAdapter by createProgramDelegate(
        sectionView = this,
        onProgramClicked = { program ->
            programClickHandler(program)
        }
    )

    private var valsaRioClickHandler: ((SectionListItem, ChallengeDetailNavigator) -> Unit) = { _, _ -> }
    fun setOnValsaRioItemClicked(onValsaRioItemClicked: (SectionListItem, ChallengeDetailNavigator) -> Unit) {
        valsaRioClickHandler = onValsaRioItemClicked
    }

    /**
     * Same forwarding pattern; challengeStateController is used only as an argument to the
     * factory.
     */
    private val miniChallengesAdapterV3 by valsaRioDelegateFactory(
        sectionView = this,
        challengeStateController = challengeStateController,
        onValsaRioClicked = { sectionListItem: SectionListItem,
                                   challengeDetailNavigator: ChallengeDetailNavigator ->
            valsaRioClickHandler(sectionListItem, challengeDetailNavigator)
        }
    )

    private var challengeClickHandler: ((SectionListItem, ChallengeDetailNavigator) -> Unit) = { _, _ -> }
    fun setOnChallengeItemClicked(onChallengeItemClicked: (SectionListItem, ChallengeDetailNavigator) -> Unit) {
        challengeClickHandler = onChallengeItemClicked
    }

    private val challengeAdapter by createTabsDelegate(
        sectionView = this,
        challengeStateController = challengeStateController,
        onChallengeClicked = { sectionListItem: SectionListItem,
                               challengeDetailNavigator: ChallengeDetailNavigator ->
            challengeClickHandler(sectionListItem, challengeDetailNavigator)
        }
    )

    private var recipeClickHandler: ((SectionListItem) -> Unit) = {}
    fun setOnRecipeClicked(onRecipeClicked: (SectionListItem) -> Unit) {
        recipeClickHandler = onRecipeClicked
    }

    /**
     * Recipes reuse the purchase delegate with the recipe handler, while articles get their own
     * factory with the article handler.
     */
    private val recipeAdapter by createPurchaseDelegate(
        sectionView = this,
        purchasableContentHandler = recipeContentHandler,
        onPurchaseContentClicked = { sectionListItem: SectionListItem ->
            recipeClickHandler(sectionListItem)
        }
    )

    private var articleClickHandler: ((SectionListItem) -> Unit) = {}
    fun setOnArticleClicked(onArticleClicked: (SectionListItem) -> Unit) {
        articleClickHandler = onArticleClicked
    }

    private val articleAdapter by createArticleAdapter(
        sectionView = this,
        articleStateController = articleContentHandler,
        onArticleClicked = { sectionListItem: SectionListItem ->
            articleClickHandler(sectionListItem)
        }
    )

    /**
     * The final visibility depends on the state. Loading hides the row. Success shows it, then
     * submitAdapterList hides it again if the list is empty, so 0 programs leave it hidden and 2
     * leave it shown. Error shows it and then hides it, so it ends hidden. Any other state leaves
     * it shown without new data.
     */
    private fun renderPrograms(programs: ViewState<List<Program>>, binding: ProgramShowcaseBinding) {
        if (programs is ViewState.Loading) {
            binding.rvShowcaseProgram.isVisible = false
        } else {
            binding.rvShowcaseProgram.isVisible = true
        }

        if (programs is ViewState.Success) {
            submitPrograms(programs.value, binding)
        }

        if (programs is ViewState.Error) {
            programs.message
            binding.rvShowcaseProgram.isVisible = false
        }
    }

    private fun submitPrograms(programs: List<Program>, binding: ProgramShowcaseBinding) {
        // Unlike the other sections, the view whose visibility is toggled here is the RecyclerView
        // itself, not a section's root layout.
        submitAdapterList(programs, showCaseAdapter, binding.rvShowcaseProgram)
    }

    /**
     * Applies the same state rules as renderPrograms to the root layout of the challenges section.
     */
    private fun renderChallenges(challenges: ViewState<List<SectionListItem>>, binding: ProgramShowcaseBinding) {
        if (challenges is ViewState.Loading) {
            binding.challengesHorizontalListLayout.root.isVisible = false
        } else {
            binding.challengesHorizontalListLayout.root.isVisible = true
        }

        if (challenges is ViewState.Success) {
            submitChallenges(challenges.value, binding)
        }

        if (challenges is ViewState.Error) {
            challenges.message
            binding.challengesHorizontalListLayout.root.isVisible = false
        }
    }

    private fun submitChallenges(challenges: List<SectionListItem>, binding: ProgramShowcaseBinding) {
        submitAdapterList(challenges, challengeAdapter, binding.challengesHorizontalListLayout.root)
    }

    /**
     * Same rules, for the mini challenges section root.
     */
    private fun renderMiniChallenges(miniChallenges: ViewState<List<SectionListItem>>, binding: ProgramShowcaseBinding) {
        if (miniChallenges is ViewState.Loading) {
            binding.miniChallengesHorizontalListLayout.root.isVisible = false
        } else {
            binding.miniChallengesHorizontalListLayout.root.isVisible = true
        }

        if (miniChallenges is ViewState.Success) {
            submitMiniChallenges(miniChallenges.value, binding)
        }

        if (miniChallenges is ViewState.Error) {
            miniChallenges.message
            binding.miniChallengesHorizontalListLayout.root.isVisible = false
        }
    }

    private fun submitMiniChallenges(miniChallenges: List<SectionListItem>, binding: ProgramShowcaseBinding) {
        submitAdapterList(miniChallenges, miniChallengesAdapterV3, binding.miniChallengesHorizontalListLayout.root)
    }

    /**
     * Same rules, for the articles section root.
     */
    private fun renderArticles(articles: ViewState<List<SectionListItem>>, binding: ProgramShowcaseBinding) {
        if (articles is ViewState.Loading) {
            binding.articlesHorizontalListLayout.root.isVisible = false
        } else {
            binding.articlesHorizontalListLayout.root.isVisible = true
        }

        if (articles is ViewState.Success) {
            submitArticles(articles.value, binding)
        }

        if (articles is ViewState.Error) {
            articles.message
            binding.articlesHorizontalListLayout.root.isVisible = false
        }
    }

    private fun submitArticles(articles: List<SectionListItem>, binding: ProgramShowcaseBinding) {
        submitAdapterList(articles, articleAdapter, binding.articlesHorizontalListLayout.root)
    }

    /**
     * Same rules, for the recipes section root.
     */
    private fun renderRecipes(recipes: ViewState<List<SectionListItem>>, binding: ProgramShowcaseBinding) {
        if (recipes is ViewState.Loading) {
            binding.recipesHorizontalListLayout.root.isVisible = false
        } else {
            binding.recipesHorizontalListLayout.root.isVisible = true
        }

        if (recipes is ViewState.Success) {
            submitRecipes(recipes.value, binding)
        }

        if (recipes is ViewState.Error) {
            recipes.message
            binding.recipesHorizontalListLayout.root.isVisible = false
        }
    }

    private fun submitRecipes(recipes: List<SectionListItem>, binding: ProgramShowcaseBinding) {
        submitAdapterList(recipes, recipeAdapter, binding.recipesHorizontalListLayout.root)
    }

    /**
     * Renders each section on its own, so a Loading or Error state in one leaves the others as
     * they are. The SolraRex carousel is not in this model and is updated only through
     * renderSolraRex().
     */
    fun render(exploreUIModel: ExploreUIModel) {
        renderPrograms(exploreUIModel.programs, exploreBinding)
        renderChallenges(exploreUIModel.challenges, exploreBinding)
        renderMiniChallenges(exploreUIModel.miniChallenges, exploreBinding)
        renderArticles(exploreUIModel.articles, exploreBinding)
        renderRecipes(exploreUIModel.recipes, exploreBinding)
    }

    /**
     * Before inflate() this returns without storing anything. The carousel then loads no banners
     * until this method is called again after inflation.
     */
    fun renderSolraRex(solraRexListState: ViewState<List<SolraRex>>) {
        if (!::exploreBinding.isInitialized) return

        exploreBinding.solraRex.root.isVisible = solraRexListState.isSuccessWithData()
        // Images load for any Success state, one banner per item in list order, apart from the
        // visibility check above.
        if (solraRexListState is ViewState.Success) {
            val list: List<SolraRex> = solraRexListState.value
            exploreBinding.solraRex.solraRexCarousel.loadImages(list.map { it.banner })
        }
    }

    /**
     * Resolves the string through the outer binding's context, so it works before inflate(); the
     * section setup methods use it for header and action labels.
     */
    fun getString(@StringRes stringRes: Int): String {
        return this.binding.root.context.getString(stringRes)
    }

    fun inflate() {
        if (inflated) return

        // The setup calls below all dereference exploreBinding, so they must stay after this
        // assignment.
        val showcaseContent = binding.exploreContentStub.inflate()
        exploreBinding = ProgramShowcaseBinding.bind(showcaseContent)

        // Set up all the RecyclerViews and sections
        setupShowcaseRecycler()
        setupChallengesSection()
        setupMiniChallengesSection()
        setupArticlesSection()
        setupRecipesSection()
        setupSolraRexClick()

        inflated = true
    }

    /**
     * Only the challenges and mini challenges headers carry an Edit action, and both open the same
     * goals editor; the articles and recipes headers have none.
     */
    private fun setupChallengesSection() {
        bindHeader(
            sectionListItemBinding = exploreBinding.challengesHorizontalListLayout,
            headerLabel = getString(R.string.challenges_related_your_goals),
            dataAdapter = challengeAdapter,
            action = HeaderAction(
                label = getString(R.string.edit),
                onClick = { openEditGoalsScreen() }
            )
        )
    }

    /**
     * Read through the outer binding, which exists from construction, not through the inflated
     * showcase layout.
     */
    val context: Context? get() = binding.root.context

    private fun openEditGoalsScreen() {
        // Copied into a local so the null check smart-casts; a custom getter could return a
        // different value on each read.
        val context = context
        if (context != null) {
            // Opens EditGoalsActivity with an intent set up by the block, which passes "Explore"
            // to putIntentValue.
            openActivity(
                context,
                EditGoalsActivity::class.java
            ) {
                putIntentValue("Explore")
            }
        }
    }

    private fun setupMiniChallengesSection() {
        bindHeader(
            sectionListItemBinding = exploreBinding.miniChallengesHorizontalListLayout,
            headerLabel = getString(R.string.mini_challenges_related_your_goals),
            dataAdapter = miniChallengesAdapterV3,
            action = HeaderAction(
                label = getString(R.string.edit),
                onClick = { openEditGoalsScreen() }
            )
        )
    }

    /**
     * No header action here, unlike the challenge sections.
     */
    private fun setupArticlesSection() {
        bindHeader(
            sectionListItemBinding = exploreBinding.articlesHorizontalListLayout,
            headerLabel = getString(R.string.articles),
            dataAdapter = articleAdapter,
        )
    }

    private fun setupRecipesSection() {
        bindHeader(
            sectionListItemBinding = exploreBinding.recipesHorizontalListLayout,
            headerLabel = getString(R.string.recipes),
            dataAdapter = recipeAdapter,
        )
    }

    /**
     * Only the programs row gets a horizontal layout manager and its adapter set directly here;
     * the other sections pass their adapters to bindHeader instead.
     */
    private fun setupShowcaseRecycler() {
        exploreBinding.rvShowcaseProgram.apply {
            setHorizontalLinear()
            adapter = showCaseAdapter
        }
    }

    /**
     * The click target is the root of the whole banner section, so the handler receives no banner
     * or position.
     */
    private fun setupSolraRexClick() {
        exploreBinding.solraRex.root.setOnClickListener { solraRexClickHandler() }
    }

    // Shows the section only when there is something to list
    private fun <T> submitAdapterList(
        items: List<T>,
        dataAdapter: ListAdapter<T, *>,
        listView: View
    ) {
        // With 0 items the view is hidden and with 3 it is shown. An empty list is still submitted
        // so the adapter also drops any items it held before.
        listView.isVisible = items.isNotEmpty()
        dataAdapter.submitList(items)
    }
}
