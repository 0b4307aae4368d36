/*
 * Shows the about page of a challenge: title, goals, description, included tasks, several
 * suggested-content sections, benefits, FAQs and an end button. The challenge arrives as a
 * Parcelable in a fragment result received in onCreate and is handed to AboutViewModel.
 * onViewCreated then collects the view model's aboutChallengeFlow and redraws every section from
 * each emitted model. List sections are shown only when their list is non-empty, and their
 * adapters are fed only then. Tapping the end button sends an empty fragment result to the parent
 * fragment manager.
 */
package com.norvolio.wannawell.ui.challenge

import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.content.Tier
import callbacks.ChallengeProgressChecker
import app.challenge.AboutChallengeUIModel as AboutChallenge
import app.challenge.ProgressAdapter
import challenge.TaskItem
import com.norvolio.wannawell.R
import app.binding.ChallengeDetailBinding4 as FragmentAboutBinding
import app.home.ui.SectionListItem
import com.norvolio.wannawell.ui.util.FaqHelper
import com.norvolio.wannawell.ui.util.bindHeader
import com.norvolio.wannawell.ui.util.createArticleAdapter
import com.norvolio.wannawell.ui.util.createChallengeAdapter
import com.norvolio.wannawell.ui.util.createFaqHelper
import com.norvolio.wannawell.ui.util.createMiniChallengesAdapter
import com.norvolio.wannawell.ui.util.createPaywallDelegate
import com.norvolio.wannawell.ui.util.createProgramAdapter
import com.norvolio.wannawell.ui.util.createRecipeAdapter
import com.norvolio.wannawell.ui.util.createRecipeTypeAdapter
import navigation.navigateChallengeWithOpenerTagIncluded
import com.norvolio.wannawell.ui.util.openArticleDetail
import com.norvolio.wannawell.ui.util.openPaywall
import com.norvolio.wannawell.ui.util.showRecipeByIdInHost
import com.norvolio.wannawell.ui.util.showRecipeTypeDialog
import common.translateOrFallback
import app.common.viewBinding
import app.extensions.getColorFromAttr
import app.extensions.isNotEmptyCollection
import app.extensions.joinWithComma
import app.extensions.setVerticalLinear
import app.content2.FAQ
import app.challenge4.ChallengeBenefit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class AboutFragment : Hilt_AboutFragment(R.layout.fragment_about), FaqHelper.FaqListener {
    private val binding by viewBinding(this, FragmentAboutBinding::bind)
    private val viewModel: AboutViewModel by viewModels()
    /**
     * The lambda defers reading binding.layoutFaq until the helper asks for it, since no view
     * exists when the fragment object is constructed.
     */
    private val faqAdapter by createFaqHelper(this, this) { binding.layoutFaq }
    /**
     * One checker is shared by the major, mini and program adapters; each query goes straight to
     * the view model's hasChallengeProgress with the item's id and type.
     */
    private val challengeOpener = ChallengeProgressChecker { id, type ->
        viewModel.hasChallengeProgress(id, type)
    }
    /**
     * Article clicks go through this handler, which is given the premium check and the article
     * opener; the label matches getAnalyticsScreenName.
     */
    private val articleContentHandler by openPaywall(
        this,
        "Active Challenge About Page",
        this::isUserPremium,
        this::onOpenArticleDetail
    )
    private val articleAdapter by createArticleAdapter(this, articleContentHandler)
    private val recipeContentHandler by createPaywallDelegate(
        this,
        "Active Challenge About Page",
        this::isUserPremium,
        this::onOpenRecipeDetail
    )
    private val recipeAdapter by createRecipeAdapter(this, recipeContentHandler)
    private val challengeAdapter by createChallengeAdapter(
        this,
        challengeOpener,
        this::navigateChallengeWithOpenerTagIncluded
    )
    private val miniChallengesAdapterV3 by createMiniChallengesAdapter(
        this,
        challengeOpener,
        this::navigateChallengeWithOpenerTagIncluded
    )
    private val recipeTypeAdapter by createRecipeTypeAdapter(this, this::navigateToRecipeType)
    private val programAdapter by createProgramAdapter(
        this,
        challengeOpener,
        this::navigateChallengeWithOpenerTagIncluded
    )
    /**
     * Created on first use, which is setupSections attaching it to rvIncludedTasks.
     */
    private val taskAdapter by lazy { ProgressAdapter() }

    override fun onFaqClicked(faq: FAQ) {
        // FAQ clicks need no handling on this screen.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so a result set before the view exists
        // still reaches this listener; fragment results are delivered once the fragment is at
        // least STARTED.
        setFragmentResultListener("ZUQH4Q2dU0z9JuT") { _, bundle ->
            val challenge = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("awKTUgqDLmLwb1O", AboutChallenge::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<AboutChallenge>("awKTUgqDLmLwb1O")
            } ?: return@setFragmentResultListener
            viewModel.setAboutChallenge(challenge)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSections()

        // flowWithLifecycle stops collection while the view is below STARTED and restarts it
        // afterwards, and collectLatest cancels a redraw still suspended in updateChallenge when a
        // newer model arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.aboutChallengeFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { model ->
                    updateChallenge(model)
                    updateIncludedTasks(model.includedTaskGroups)
                    updateArticles(model.articles)
                    updatePrograms(model.programs)
                    updateMajorChallenges(model.challenges)
                    updateMinorChallenges(model.minor)
                    updateRecipeTypes(model.recipeTypes)
                    updateRecipes(model.recipes)
                    // Computed before the benefit update because the divider under the benefits
                    // depends on whether FAQs will be shown.
                    val hasFaqs = isNotEmptyCollection(model.faq)
                    updateBenefits(model.benefits, hasFaqs)
                    updateFaqs(model.faq)
                    setEndButtonVisibility(model.isActive)
                }
        }
    }

    /**
     * Uses the same label that the paywall handlers, recipe dialogs and article opener receive.
     */
    override fun getAnalyticsScreenName(): String = "Active Challenge About Page"

    /**
     * Runs once per view: headers and adapters are attached before any model arrives, and
     * visibility is decided later by the update methods.
     */
    private fun setupSections() {
        binding.challengeBenefitSection.setup(lifecycleScope)

        binding.challengeArticleSection.bindHeader(
            title = getString(R.string.articles),
            adapter = articleAdapter,
        )
        binding.challengeProgramSection.bindHeader(
            title = getString(R.string.suggested_programs),
            adapter = programAdapter,
        )
        binding.challengeMajorSection.bindHeader(
            title = getString(R.string.suggested_major_challenges),
            adapter = challengeAdapter,
        )
        binding.challengeMinorSection.bindHeader(
            title = getString(R.string.suggested_mini_challenges),
            adapter = miniChallengesAdapterV3,
        )

        binding.challengeRecipeTypeSection.bindHeader(
            title = getString(R.string.recipe_types),
            adapter = recipeTypeAdapter,
        )
        // The result carries an empty Bundle under its key, so a listener for that key on the
        // parent fragment manager reacts to the key alone.
        binding.endChallengeButton.setOnClickListener {
            parentFragmentManager.setFragmentResult("JjqZpE0yynNeLRU", Bundle())
        }

        binding.challengeRecipeSection.bindHeader(
            title = getString(R.string.recipes),
            adapter = recipeAdapter,
        )

        binding.rvIncludedTasks.setVerticalLinear()
        binding.rvIncludedTasks.adapter = taskAdapter
    }

    /**
     * The dialog is built from the tapped item's own id, title, description and image, without a
     * lookup.
     */
    private fun navigateToRecipeType(recipeType: SectionListItem) {
        showRecipeTypeDialog(
            this,
            recipeType.id,
            recipeType.title,
            recipeType.description,
            recipeType.imageUrl,
            "Active Challenge About Page"
        )
    }

    /**
     * Its (String, String) shape fits the callback that openPaywall accepts; only id and this
     * screen's label are forwarded.
     */
    private fun onOpenArticleDetail(id: String, scrollTo: String) {
        openArticleDetail(this, id, "Active Challenge About Page")
    }

    /**
     * Same shape as onOpenArticleDetail; the recipe is shown by id with this screen's label.
     */
    private fun onOpenRecipeDetail(id: String, openFrom: String) {
        showRecipeByIdInHost(this, id, "Active Challenge About Page")
    }

    /**
     * Read at each call, so a change in premium status applies to the next article or recipe tap.
     */
    private fun isUserPremium(): Boolean = viewModel.isPremiumUser()

    /**
     * Every list updater follows this pattern: a null or empty list hides its view and leaves the
     * adapter untouched, so the adapter keeps its last items while hidden. For example, an
     * emptyList of tasks makes rvIncludedTasks GONE and skips submit.
     */
    private fun updateIncludedTasks(items: List<TaskItem>?) {
        val visible = isNotEmptyCollection(items)
        binding.rvIncludedTasks.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            taskAdapter.submit(items)
        }
    }

    private fun updateArticles(items: List<SectionListItem>?) {
        val visible = isNotEmptyCollection(items)
        binding.challengeArticleSection.root.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            articleAdapter.submit(items)
        }
    }

    private fun updatePrograms(items: List<SectionListItem>?) {
        val visible = isNotEmptyCollection(items)
        binding.challengeProgramSection.root.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            programAdapter.submit(items)
        }
    }

    private fun updateMajorChallenges(items: List<SectionListItem>?) {
        val visible = isNotEmptyCollection(items)
        binding.challengeMajorSection.root.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            challengeAdapter.submit(items)
        }
    }

    private fun updateMinorChallenges(items: List<SectionListItem>?) {
        val visible = isNotEmptyCollection(items)
        binding.challengeMinorSection.root.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            miniChallengesAdapterV3.submit(items)
        }
    }

    private fun updateRecipeTypes(items: List<SectionListItem>?) {
        val visible = isNotEmptyCollection(items)
        binding.challengeRecipeTypeSection.root.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            recipeTypeAdapter.submit(items)
        }
    }

    private fun updateRecipes(items: List<SectionListItem>?) {
        val visible = isNotEmptyCollection(items)
        binding.challengeRecipeSection.root.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            recipeAdapter.submit(items)
        }
    }

    /**
     * The divider needs both sections: two benefits with hasFaqs false shows the benefit section
     * but sets the divider GONE.
     */
    private fun updateBenefits(items: List<ChallengeBenefit>?, hasFaqs: Boolean) {
        val visible = isNotEmptyCollection(items)
        binding.challengeBenefitSection.visibility = if (visible) View.VISIBLE else View.GONE
        binding.dividerBenefit.visibility = if (visible && hasFaqs) View.VISIBLE else View.GONE
        if (visible) {
            binding.challengeBenefitSection.setBenefits(items!!)
        }
    }

    /**
     * FAQ rows are bound through the helper, whose clicks arrive at onFaqClicked.
     */
    private fun updateFaqs(items: List<FAQ>?) {
        val visible = isNotEmptyCollection(items)
        binding.layoutFaq.root.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            faqAdapter.bindFaqs(items)
        }
    }

    /**
     * The button that sends the end result is shown only while the model reports the challenge as
     * active.
     */
    private fun setEndButtonVisibility(isActive: Boolean) {
        binding.endChallengeButton.visibility = if (isActive) View.VISIBLE else View.GONE
    }

    /**
     * The goals text is replaced only when goalNames is non-null, so a null keeps the earlier
     * text; visibility is decided separately from goals.
     */
    private suspend fun updateChallenge(aboutChallenge: AboutChallenge) {
        binding.challengeTitle.text = aboutChallenge.title
        aboutChallenge.goalNames
            ?.joinWithComma()
            ?.let { binding.challengeGoals.text = it }
        binding.challengeGoals.visibility =
            if (aboutChallenge.goals != null) View.VISIBLE else View.GONE

        updateDescription(aboutChallenge.description)
    }

    /**
     * An empty description hides the view and returns before any translation or colour lookup.
     */
    private suspend fun updateDescription(description: String) {
        val length = description.length
        val visible = length > 0
        binding.challengeDescription.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return

        // The view's own context is used so the translation and the theme's colorPrimary resolve
        // against the fragment's themed context.
        val context = binding.root.context
        val fullText = description.translateOrFallback(context)
        binding.challengeDescription.setFullText(fullText)
        val primaryColor = context.getColorFromAttr(R.attr.colorPrimary)
        binding.challengeDescription.setSuffixColor(primaryColor)
    }

    /**
     * The arguments Bundle is always empty; the challenge reaches the fragment only through the
     * fragment result handled in onCreate.
     */
    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
