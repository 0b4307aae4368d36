/*
 * Shows a question's answer options as cards and tracks which answer ids the user has picked. The
 * adapter owns its own ordered copy of the starting selection. Every view holder reads that set
 * when drawing and changes it when tapped. Each tap toggles that answer. In single-choice mode the
 * tap then trims the selection to at most the tapped id and redraws all rows. Finally the
 * selection is passed as a list to onAnswerSelectionChanged.
 */
package app.quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.QuizItemBinding
import com.norvolio.wannawell.R
import quiz.ContentTag
import app.resources.ColorResolver

class QuizAnswerAdapter(
    private val quizAnswerModels: List<ContentTag>,
    selectedAnswersSet : Set<String>,
    private val singleChoice: Boolean,
    private val onAnswerSelectionChanged: (List<String>) -> Unit
) : RecyclerView.Adapter<QuizAnswerAdapter.AnswerViewHolder>() {

    /** The answers of a question (its ContentTags), the ids picked so far, and the listener of each change. */
    constructor(
        answers: List<*>,
        selectedAnswers: Set<String>,
        isSingleSelection: Boolean,
        onUserInteraction: (List<String>) -> Unit,
        @Suppress("UNUSED_PARAMETER") marker: Unit = Unit,
    ) : this(answers.filterIsInstance<ContentTag>(), selectedAnswers, isSingleSelection, onUserInteraction)

    /**
     * LinkedHashSet keeps insertion order, so the list sent to the listener follows the order
     * answers were added; for example, tapping a then c gives [a, c].
     */
    private val selectedAnswers = LinkedHashSet<String>()

    init {
        // Copying into a new set means taps change only this adapter's set, never the set passed
        // in.
        selectedAnswers.addAll(selectedAnswersSet)
    }

    inner class AnswerViewHolder(
        private val binding: QuizItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun isSelected(answerId: String): Boolean =
            selectedAnswers.contains(answerId)

        private fun applySelection(isSelected: Boolean) {
            if (isSelected) applySelectedStyle() else applyUnselectedStyle()
        }

        private fun setupClickListener(answerModel: ContentTag) {
            binding.root.setOnClickListener {
                // Toggles the answer: a selected one is removed and restyled at once, and an
                // unselected one is added.
                if (isSelected(answerModel.id)) {
                    applyUnselectedStyle()
                    selectedAnswers -= answerModel.id
                } else {
                    applySelectedStyle()
                    selectedAnswers += answerModel.id
                }

                // Single-choice example: with {a} selected, tapping b adds it to give {a, b}, then
                // only b is kept. Tapping b again removes it and leaves the selection empty.
                if (singleChoice) deselectOthers(answerModel.id)

                // The listener gets a new list built from the set, so later taps do not change a
                // list it has kept.
                onAnswerSelectionChanged(selectedAnswers.toList())
            }
        }

        private fun applySelectedStyle() {
            val context = binding.root.context
            // The selected and unselected styles set the same text colour; the stroke is
            // blue_nebula here and border_color when unselected.
            binding.root.setCardBackgroundColor(ColorResolver.getColor(R.color.white, context))
            binding.root.strokeColor = ColorResolver.getColor(R.color.blue_nebula, context)
            binding.answer.setTextColor(ColorResolver.getColor(R.color.renaissance, context))
        }

        private fun applyUnselectedStyle() {
            val context = binding.root.context
            binding.root.setCardBackgroundColor(ColorResolver.getColor(android.R.color.white, context))
            binding.root.strokeColor = ColorResolver.getColor(R.color.border_color, context)
            binding.answer.setTextColor(ColorResolver.getColor(R.color.renaissance, context))
        }

        // Keeps only the given answer in the selection, if it is still selected.
        private fun deselectOthers(currentId: String) {
            val (current, others) = selectedAnswers.partition { it == currentId }
            selectedAnswers.clear()
            selectedAnswers.addAll(current)
            // Redraws every row, so answers dropped from the set lose the selected style they were
            // given earlier.
            notifyDataSetChanged()
        }

        fun bind(answerModel: ContentTag) {
            with(binding) {
                answer.text = answerModel.text
                // The style comes from the shared set, not from the holder, so a recycled holder
                // shows its new answer's state; the click listener is also replaced on each bind.
                applySelection(isSelected(answerModel.id))
                setupClickListener(answerModel)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : AnswerViewHolder {
        val binding = QuizItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AnswerViewHolder(binding)
    }

    override fun getItemCount() : Int = quizAnswerModels.size

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bind(quizAnswerModels[position])
    }
}
