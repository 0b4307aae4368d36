/*
 * Lists FAQ entries as rows whose answer stays hidden until the row's checkbox is checked.
 * setItems swaps the whole list and redraws every row; a null list shows no rows. Tapping the
 * question area clicks the checkbox, so both paths run one listener that shows or hides the answer
 * and notifies the optional FaqListener.
 */
package app.challenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.challenge.ui.FaqSection
import app.content2.FAQ
import com.google.android.material.checkbox.MaterialCheckBox
import com.norvolio.wannawell.R

class FaqAdapter(private var items: List<FAQ>? = null,
                 private val listener : FaqSection.FaqListener? = null) :
    RecyclerView.Adapter<FaqAdapter.FaqViewHolder>()
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false))
    }

    override fun getItemCount(): Int {
        return items?.size ?:0
    }
    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        // Not reached while items is null, because getItemCount then reports 0.
        holder.bind(items!![position])
    }
    fun setItems(items: List<FAQ>){
        this.items = items
        notifyDataSetChanged()
    }

    inner class FaqViewHolder(private val view: View) : RecyclerView.ViewHolder(view){
        private lateinit var question: TextView
        private lateinit var answer: TextView
        private lateinit var plusButton: MaterialCheckBox
        private lateinit var containerQuestion: View

        fun bind(faq: FAQ) {
            question = view.findViewById(R.id.item_faq_header1)
            answer = view.findViewById(R.id.answer)
            plusButton = view.findViewById(R.id.plus_faq1)
            containerQuestion = view.findViewById(R.id.container_question)

            // The listener is cleared before the reset so that unchecking a recycled row does not
            // fire the previous row's listener with its old FAQ; each bind thus starts collapsed.
            plusButton.setOnCheckedChangeListener(null)
            plusButton.isChecked = false
            answer.visibility = View.GONE

            // Called on both expand and collapse.
            plusButton.setOnCheckedChangeListener { _, isChecked ->
                listener?.onFaqClicked(faq)
                answer.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
            }

            containerQuestion.setOnClickListener { plusButton.performClick() }

            question.text = faq.question
            answer.text = faq.answer
        }

    }

}
