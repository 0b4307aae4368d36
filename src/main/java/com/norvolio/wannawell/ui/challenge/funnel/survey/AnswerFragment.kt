/*
 * Shows one survey question, picked by a page index stored in the fragment's arguments, with its
 * answers in a vertical list. Once the view exists, it sets up the list and starts two collectors
 * on the activity-scoped view model. One takes successful survey loads, picks the question at the
 * page index and fills the text and answers. The other resets answer selection when the view model
 * emits that effect. Answer taps go to submitAnswer.
 */
package com.norvolio.wannawell.ui.challenge.funnel.survey

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.R
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.common.viewBinding
import app.extensions.setVerticalLinear
import app.home.AnswerAdapter
import app.binding.QuestionBinding as FragmentAnswerBinding
import survey.model.Answer
import ui.shared.state.filterSuccess
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

private const val KEY_PAGE_INDEX = "page_index_key"

@AndroidEntryPoint(BaseFragment::class)
class AnswerFragment : Hilt_AnswerFragment(R.layout.fragment_answer) {

    private val binding by viewBinding(FragmentAnswerBinding::bind)

    // Shared with the surrounding survey screen through the activity's store
    private val viewModel by activityViewModels<SurveyQuestionViewModel>()

    private val answerAdapter: AnswerAdapter by lazy { AnswerAdapter(::onAnswerClicked) }

    /**
     * With no arguments this falls back to page 0.
     */
    private val pageIndex get() = arguments?.getInt(KEY_PAGE_INDEX) ?: 0

    private fun setupRecycler(): RecyclerView = with(binding.answersList) {
        setVerticalLinear()
        adapter = answerAdapter
        this
    }

    private fun onAnswerClicked(answer: Answer) =
        viewModel.submitAnswer(answer)

    private fun observeState() {
        with(viewModel) {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
            // restarts collection when it returns there.
            viewLifecycleOwner.lifecycleScope.launch {
                loadedSurvey
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .filterSuccess()
                    .mapNotNull { it.getOrNull(pageIndex) }
                    .collect { question ->
                        binding.questionText.text = question.questionText
                        answerAdapter.submitAnswers(question.answers)
                    }

            }

            viewLifecycleOwner.lifecycleScope.launch {
                effectFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .filterIsInstance<SurveyQuestionViewModel.SurveyEffect.ShowAnswersAsUnSelected>()
                    .collect { state -> answerAdapter.refreshSelection(state.answers) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy adapter belongs to the fragment rather than the view, so the same instance is
        // reattached if the view is recreated.
        answerAdapter.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeState()
    }

    override fun getAnalyticsScreenName(): String =
        "AnswerFragment"

    companion object {
        fun newInstance(pageIndex: Int) = AnswerFragment().apply {
            // Arguments are used so the index is restored when the system recreates the fragment.
            arguments = Bundle().apply { putInt(KEY_PAGE_INDEX, pageIndex) }
        }
    }
}
