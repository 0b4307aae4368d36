/*
 * Shows a challenge's about page: its title, formatted description, goal names, benefit list and
 * an end button. collectState reads the view model shared with the host activity, keeps only
 * success states while the view is at least started, and redraws every section on each one. The
 * benefit list is set up in onViewCreated before collection begins. The end button opens a
 * confirmation dialog, and only its positive answer reaches the view model through
 * handleActiveAction.
 */
package ui.valsario.about

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.BaseFragment
import app.common.setFormattedText
import app.common.viewBinding
import app.extensions.joinWithComma
import app.valsario.detail.ValsaRioDetail
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norvolio.wannawell.R
import app.binding.ChallengeDetailBinding5 as FragmentAboutMiniBinding
import com.norvolio.wannawell.ui.custom.BenefitListView
import com.norvolio.wannawell.ui.valsario.detail.ValsaRioDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.shared.state.filterSuccess

@AndroidEntryPoint(BaseFragment::class)
class ValsaRioAboutFragment :
    Hilt_ValsaRioAboutFragment(R.layout.fragment_about_mini) {

    override fun getAnalyticsScreenName(): String = "Minor Challenges About Page"

    private val binding by viewBinding(FragmentAboutMiniBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBenefitList()
        collectState()
    }

    private fun setupBenefitList() {
        binding.benefitListView.setupList(lifecycleScope)
        setupEndButton()
    }

    private fun setupEndButton() {
        binding.endChallengeButton.setOnClickListener {
            showRemoveDialog()
        }
    }

    private fun removeChallenge() {
        viewModel.handleActiveAction()
    }

    private fun renderBenefits(data: ValsaRioDetail) {
        // An empty benefit list hides the view, but setBenefits still gets the empty list, so old
        // items are replaced rather than left behind.
        binding.benefitListView.isVisible = data.benefits.isNotEmpty()
        binding.benefitListView.setBenefits(data.benefits)
    }

    private fun renderDescription(data: ValsaRioDetail) {
        // The launch is tied to the view lifecycle, so this work stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.challengeDescription.setFormattedText(data.htmlDescription)
        }
    }

    private fun renderGoals(data: ValsaRioDetail) {
        // A null goal list makes the text null, and the safe calls skip the join. Null or empty
        // text then hides the view, so with no goals nothing is shown.
        val goals = data.valsaRio.goals?.map { it.name }?.joinWithComma()
        binding.challengeGoals.text = goals
        binding.challengeGoals.isGone = goals.isNullOrEmpty()
    }

    private fun renderTitle(data: ValsaRioDetail) {
        binding.headerActive.text = data.valsaRio.name
    }

    private fun showRemoveDialog() {
        // If the fragment is detached, context is null and no dialog appears.
        context?.let {
            val dialog =
                MaterialAlertDialogBuilder(it, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.do_you_want_to_remove_from_list)
                    .setPositiveButton(R.string.yes) { _, _ -> removeChallenge() }
                    .setNegativeButton(R.string.cancel) { d, _ -> d.dismiss() }
                    .setOnCancelListener { }
                    .create()
            dialog.show()
            dialog.setOnShowListener { }
        }
    }

    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the view lifecycle drops below started and
            // starts again when it returns. Each emission then redraws all sections from the same
            // data.
            viewModel.uiStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).filterSuccess().collect { data ->
                renderTitle(data)
                renderDescription(data)
                renderGoals(data)
                renderBenefits(data)
                // The end button is visible only when isNotPassive is true.
                binding.endChallengeButton.isVisible = data.isNotPassive
            }

        }
    }

    // Shared with the hosting activity
    private val viewModel: ValsaRioDetailViewModel by activityViewModels()

    companion object {
        // The arguments bundle is empty because all shown data comes from the shared view model.
        fun newInstance(): ValsaRioAboutFragment = ValsaRioAboutFragment().apply {
            arguments = bundleOf()
        }
    }
}
