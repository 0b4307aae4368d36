/*
 * Shows survey answers as checkable rows and reports taps to onAnswerClick. submitAnswers replaces
 * the held copy and rebinds every row. bind checks a row from the answer's selected flag, and a
 * tap checks that row at once before the callback runs. refreshSelection instead posts a payload
 * to the matching rows, and the payload-aware bind path only unchecks those rows rather than
 * rebinding their text and listener.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SurveyItemBinding as ItemAnswerBinding
import survey.model.Answer

class AnswerAdapter(private val onAnswerClick: (Answer) -> Unit) :
    RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {
    private var answers = listOf<Answer>()

    private fun getItem(position: Int): Answer = answers[position]

    fun bindAnswer(
        holder: AnswerViewHolder,
        position: Int,
    ) = holder.bind(getItem(position))

    fun bindAnswerWithPayloads(
        holder: AnswerViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val payload = payloads.firstOrNull()
        // Only the first payload is checked. For any other payload, or an empty list, super falls
        // back to the full two-argument onBindViewHolder, so the row is rebound from its answer.
        if (payload == "SHOW_UNSELECTED_PAYLOAD") {
            holder.unselect()
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AnswerViewHolder {
        val view = ItemAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(view)
    }

    inner class AnswerViewHolder(
        private val binding: ItemAnswerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: Answer) {
            binding.healthName.text = currentItem.answerText

            val isSelected = currentItem.selected
            val context = binding.root.context

            applySelection(isSelected, context)

            // Tapping does not uncheck other rows; they stay checked until refreshSelection or
            // submitAnswers reaches them.
            binding.contentLayout.setOnClickListener {
                applySelection(true, context)
                onAnswerClick(currentItem)
            }
        }

        private fun applySelection(
            selected: Boolean,
            context: Context,
        ) {
            if (selected) {
                select(context)
            } else {
                unselect()
            }
        }

        private fun select(context: Context) {
            binding.root.isChecked = true
        }

        fun unselect() {
            binding.root.isChecked = false
        }
    }

    fun refreshSelection(answers: List<Answer>) {
        answers.forEach { answer ->
            val index = this.answers.indexOf(answer)
            if (index != -1) {
                notifyItemChanged(index, "SHOW_UNSELECTED_PAYLOAD")
            }
        }
    }

    fun submitAnswers(list: List<Answer>) {
        // A copy is kept, so later changes to the caller's list do not shift positions under the
        // adapter.
        this.answers = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(
        holder: AnswerViewHolder,
        position: Int,
    ) = bindAnswer(holder, position)

    override fun onBindViewHolder(
        holder: AnswerViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) = bindAnswerWithPayloads(
        holder,
        position,
        payloads,
    )

    companion object AnswerDiffCallback : DiffUtil.ItemCallback<Answer>() {
        override fun areContentsTheSame(
            oldItem: Answer,
            newItem: Answer,
        ): Boolean = oldItem == newItem

        // Rows count as the same item when answerId matches; contents are compared with full
        // equality.
        override fun areItemsTheSame(
            oldItem: Answer,
            newItem: Answer,
        ): Boolean = oldItem.answerId == newItem.answerId
    }
}
