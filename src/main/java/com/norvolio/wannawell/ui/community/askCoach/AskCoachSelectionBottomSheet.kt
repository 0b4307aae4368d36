/*
 * Shows a bottom sheet where the user picks one community from a horizontal list and confirms it.
 * The communities travel as a parcelable list in the fragment arguments and are handed to the view
 * model in onCreate. The view model's flows then fill the adapter and enable or disable the
 * confirm button. Tapping an item only records the selection in the view model. Confirming reads
 * that selection, passes its Community to the listener and dismisses the sheet. Builder creates
 * the sheet through newInstance and attaches the callback with setListener before showing it.
 */
package com.norvolio.wannawell.ui.community.askCoach

import ui.community.CommunityAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.binding.CoachSelectionBinding as FragmentAskCoachSelectionBottomSheetBinding
import app.challenge.ui.linearSpacing
import app.extensions.setHorizontalLinear
import kotlinx.coroutines.launch
import app.community.Community
import app.common.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class AskCoachSelectionBottomSheet : Hilt_AskCoachSelectionBottomSheet(R.layout.fragment_ask_coach_selection_bottom_sheet) {

    private val viewModel: AskCoachSelectionViewModel by viewModels()
    private val binding by viewBinding(FragmentAskCoachSelectionBottomSheetBinding::bind)

    private var listener: OnCommunitySelectedListener? = null
    /**
     * Created on first use, and item taps are routed to onCommunitySelected so that the view model
     * owns the selection.
     */
    private val adapter by lazy {
        CommunityAdapter(::onCommunitySelected)
    }

    companion object {
        /**
         * The same key is used by newInstance to write the list and by getCommunitiesArgument to
         * read it back.
         */
        private const val BUNDLE_COMMUNITIES = "xoSFS0RBE1UOmv9"

        fun builder(
            communities: List<Community>,
        ): Builder = Builder(communities)

        fun newInstance(
            communities: List<Community>,
        ): AskCoachSelectionBottomSheet = AskCoachSelectionBottomSheet().apply {
            val args = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                putParcelableArrayList(BUNDLE_COMMUNITIES, ArrayList(communities))
            }
            this.arguments = args
        }

        class Builder internal constructor(private val communities: List<Community>) {

            /**
             * Defaults to a no-op, so a sheet built without setOnCommunitySelected still confirms
             * and dismisses but reports nothing.
             */
            private var onCommunitySelected: (Community) -> Unit = {}

            fun setOnCommunitySelected(
                onCommunitySelected: (Community) -> Unit,
            ): Builder = apply {
                this.onCommunitySelected = onCommunitySelected
            }

            fun build(): AskCoachSelectionBottomSheet = newInstance(
                communities = communities,
            )
                .apply {
                    // The lambda becomes an OnCommunitySelectedListener through fun-interface
                    // conversion and forwards each confirmed community to the builder's callback.
                    setListener { community ->
                        this@Builder.onCommunitySelected(community)
                    }
                }

            fun show(
                fragmentManager: FragmentManager,
            ) = build().show(fragmentManager, "AskCoachSelectionBottom")
        }
    }

    private fun setupViews() {
        binding.coachesRecycler.apply {
            setHorizontalLinear()
            adapter = this@AskCoachSelectionBottomSheet.adapter
            linearSpacing {
                spacing(resources.getDimension(R.dimen.spacing01))
            }
        }

        binding.askCoachButton.setOnClickListener(::onContinueClicked)
    }

    private fun onContinueClicked(
        view: View,
    ) {
        // With no selection the tap does nothing and the sheet stays open.
        viewModel.selectedCommunity?.let {
            listener?.onCommunitySelected(it.community)
            dismiss()
        }
    }

    private fun onCommunitySelected(community: SelectableCommunity) {
        viewModel.selectCommunity(community)
    }

    private fun observeViewModel() {
        observeSubmitEnabled()
        observeCommunities()
    }

    private fun observeSubmitEnabled() {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, and it restarts
        // collection when the sheet becomes visible again.
        lifecycleScope.launch {
            viewModel.hasSelectedFlow
                .flowWithLifecycle(lifecycle)
                .collect { isEnabled ->
                    binding.askCoachButton.isEnabled = isEnabled
                }
        }
    }

    private fun observeCommunities() {
        // Each emitted list replaces the adapter contents through submitList.
        lifecycleScope.launch {
            viewModel.communities
                .flowWithLifecycle(lifecycle)
                .collect { communities ->
                    adapter.submitList(communities)
                }
        }
    }

    private fun getCommunitiesArgument(): List<Community> {
        // The typed getter is only available from API 33 on.
        val argument = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                BUNDLE_COMMUNITIES,
                Community::class.java
            )
        } else {
            arguments?.getParcelableArrayList<Community>(BUNDLE_COMMUNITIES)
        }

        // Missing arguments or a missing key yield an empty list, so the view model never receives
        // null.
        return argument ?: emptyList()
    }

    fun setListener(listener: OnCommunitySelectedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Feeds the view model the argument list unless it survived recreation holding a
        // selection, which would otherwise be cleared.
        if (viewModel.selectedCommunity == null) {
            getCommunitiesArgument().let { args ->
                viewModel.updateCommunities(args)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    fun interface OnCommunitySelectedListener {
        fun onCommunitySelected(community: Community)
    }
}

/**
 * Lets the linearSpacing block pass a dimension Float straight to the builder's spacing property.
 */
private fun app.challenge.ui.LinearSpacingDecoration.Builder.spacing(value: Number) {
    spacing = value
}
