/*
 * Shows one quiz page of an onboarding journey, taking its step from the activity-scoped
 * JourneyViewModel by the page index passed through newInstance. observeQuizState collects the
 * view model's goals flow while the view is started, picks the step at this index and, if it is a
 * quiz step, hands its quiz to setupQuiz. setupQuiz binds the texts and optional image, then
 * builds an answer adapter that is preselected from saved answers and writes every change back
 * through saveQuizAnswer.
 */
package app.quiz

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.BaseFragment
import app.extensions.loadImage
import com.norvolio.wannawell.R
import app.binding.QuizQuestionBinding as FragmentQuizBinding
import quiz.QuizModel
import quiz.QuizQuestionModel
import com.norvolio.wannawell.ui.onboarding.journey.JourneyStep
import com.norvolio.wannawell.ui.onboarding.journey.JourneyViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class QuizFragment : BaseFragment(R.layout.fragment_quiz) {
    /**
     * Scoped to the activity, so all pages share one view model and saved answers outlive a single
     * page.
     */
    private val viewModel by activityViewModels<JourneyViewModel>()

    companion object Factory {
        fun newInstance(pageIndex: Int): QuizFragment {
            return QuizFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one pageIndex reads.
                    putInt("page_index_key", pageIndex)
                }
            }
        }
    }

    private var binding: FragmentQuizBinding? = null

    /**
     * View binding
     */
    private val b get() = binding!!

    /**
     * Index of the journey page shown by this fragment, 0 when no arguments are set
     */
    private val pageIndex: Int
        get() = arguments?.getInt("page_index_key") ?: 0

    override fun getAnalyticsScreenName(): String = "Survey Page"

    private var adapter: QuizAnswerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentQuizBinding.bind(view)

        observeQuizState()
    }

    private fun observeQuizState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Empty lists are skipped; elementAtOrNull yields null past the end, which
            // filterIsInstance then drops, as it does non-quiz steps. distinctUntilChanged stops a
            // rebind when only other pages' steps change.
            viewModel
                .goals
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filter { it.isNotEmpty() }
                .map { it.elementAtOrNull(pageIndex) }
                .distinctUntilChanged()
                .filterIsInstance<JourneyStep.QuizStep>()
                .map { it.quiz }
                .collect { this@QuizFragment.setupQuiz(it) }
        }
    }

    /**
     * Sets the quiz data to the UI
     */
    private fun setupQuiz(quizModel: QuizModel) = b.apply {
        val question = quizModel.question

        // The image view is made visible only for Image-type questions.
        if (question.type == QuizQuestionModel.QuizQuestionType.Image) {
             quizImage.visibility = View.VISIBLE
            quizImage.loadImage(question.media)
        }

        quizQuestion.text = question.title
        quizTitle.text = quizModel.title

        val questionId = question.id

        /**
         * Highlight the previously selected answers
         */
        val answerIds = viewModel.quizAnswers.value[questionId]
        // The adapter gets its own mutable copy of the saved ids, and its callback saves the
        // selection under this question's id.
        adapter = QuizAnswerAdapter(
            answers = question.answers,
            selectedAnswers = answerIds?.toMutableSet() ?: mutableSetOf(),
            isSingleSelection = question.isSingleSelection,
            onUserInteraction = { answerIds ->
                viewModel.saveQuizAnswer(
                    questionId = questionId,
                    answerIds = answerIds
                )
            }
        )

        answerRecyclerView.adapter = adapter
        // The hint shows only for multi-selection questions.
        multiSelectInfo.visibility = if (question.isMultiSelection) View.VISIBLE else View.GONE
    }
}
