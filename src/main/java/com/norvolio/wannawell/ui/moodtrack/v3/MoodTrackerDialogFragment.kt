/*
 * Shows a full-height bottom sheet where the user picks a mood from a horizontal list and confirms
 * it with a Done button. The view model holds the selection, the list of moods and whether Done is
 * enabled. The fragment sends adapter clicks to the view model and draws the list and button state
 * from its flows. Callers build and show the sheet through Builder, which stores the starting mood
 * in the arguments and wires a listener to their callbacks.
 */
package com.norvolio.wannawell.ui.moodtrack.v3

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.challenge.ui.linearSpacing as spacing
import app.common.viewBinding
import app.extensions.setHorizontalLinear
import app.mood.model.Mood
import com.norvolio.wannawell.R
import app.binding.MoodTrackerBinding as FragmentMoodTrackerBinding
import com.norvolio.wannawell.ui.moodtrack.MoodAdapter
import com.norvolio.wannawell.ui.moodtrack.SelectableMood
import kotlinx.coroutines.launch
import app.bottomsheet.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class MoodTrackerDialogFragment : Hilt_MoodTrackerDialogFragment(R.layout.fragment_mood_tracker) {

    /**
     * Set only by Builder.show; when null, every callback is skipped by the safe calls.
     */
    private var listener: MoodListener? = null

    private val binding by viewBinding(FragmentMoodTrackerBinding::bind)

    private val viewModel: MoodTrackerViewModel by viewModels()

    /**
     * Reads the mood that Builder.show stored, using the typed overload on API 33 and later and an
     * unchecked cast on older versions; null when there are no arguments or no mood was given.
     */
    private val initialMood: Mood?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(MOOD_KEY, Mood::class.java)
        } else @Suppress("DEPRECATION") arguments?.getSerializable(MOOD_KEY) as Mood?

    private fun setupViews() {
        binding.moodTrackerDoneButton.setOnClickListener(::onDoneClicked)
        binding.rvMoods.run {
            setHorizontalLinear()
            adapter = this@MoodTrackerDialogFragment.adapter
            spacing {
                setBottomSpacing(resources.getDimension(R.dimen.spacing02).toInt())
            }
        }
    }

    /**
     * With no selection the tap does nothing and the sheet stays open. Otherwise the mood is
     * reported first, and dismiss then leads to onDismiss, so the caller gets onMoodApplied before
     * onDismiss.
     */
    private fun onDoneClicked(view: View) {
        val newMood = viewModel.selectedMood() ?: return
        listener?.onMoodApplied(newMood)
        dismiss()
    }

    private fun onMoodSelected(moodItem: SelectableMood) {
        viewModel.selectMood(moodItem.mood)
    }

    /**
     * Lazy, so setupViews can use it even though it is declared later; one instance lives as long
     * as the fragment and is reused if the view is recreated.
     */
    private val adapter: MoodAdapter by lazy { MoodAdapter(::onMoodSelected) }


    /**
     * Both collectors are tied to the view lifecycle: flowWithLifecycle stops collecting below
     * STARTED, and each coroutine is cancelled when the view is destroyed.
     */
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.moodListFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { moods ->
                    adapter.submitList(moods)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.doneEnabledFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(binding.moodTrackerDoneButton::setEnabled)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting mood is applied only while the view model has no selection, so when the
        // fragment is recreated with the same view model, the user's pick is not replaced by the
        // argument.
        if (viewModel.selectedMood() == null) initialMood?.let(viewModel::selectMood)
    }

    override fun shouldMatchParentHeight(): Boolean = true

    override fun getSheetHeightRatio(): Double = 1.0

    /**
     * The caller is notified before the base dismissal logic runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
    }

    interface MoodListener {
        fun onMoodApplied(mood: Mood)

        fun onDismiss()
    }

    companion object {

        /**
         * Bundle key for the starting mood, written by Builder.show and read by initialMood.
         */
        private const val MOOD_KEY = "qtnBceFaI6BFE3Q"

        fun builder(): Builder = Builder()

        /**
         * Runs the configurator on a new Bundle and attaches it as the fragment's arguments.
         */
        private fun newInstance(configurator: Bundle.() -> Unit): MoodTrackerDialogFragment = Bundle().apply(configurator).let {
            MoodTrackerDialogFragment().apply { arguments = it }
        }


        class Builder {
            private var onMoodApplied: ((Mood) -> Unit)? = null
            private var onDismissCallback: (() -> Unit)? = null
            private var initialMood: Mood? = null

            fun onMoodApplied(callback: (Mood) -> Unit) = apply {
                onMoodApplied = callback
            }

            /** The name the toolbar uses for [onMoodApplied]. */
            fun onMoodSelected(callback: (Mood) -> Unit) = onMoodApplied(callback)

            fun initialMood(mood: Mood?) = apply {
                initialMood = mood
            }

            /**
             * A null starting mood is stored as null, so the sheet opens with no preselection
             * unless the view model already has one.
             */
            fun show(fragmentManager: FragmentManager) {
                newInstance {
                    putSerializable(MOOD_KEY, initialMood)
                }.apply {
                    listener = object : MoodListener {
                        override fun onMoodApplied(mood: Mood) {
                            onMoodApplied?.invoke(mood)
                        }

                        override fun onDismiss() {
                            onDismissCallback?.invoke()
                        }
                    }
                }.show(fragmentManager, "Daily Mood Popup")
            }
        }
    }
}
