/*
 * Shows a bottom sheet that asks why a challenge is being abandoned and lets the user pick one
 * answer before confirming. Builder packs an AbandonModel into the fragment arguments and passes
 * the listener to the new dialog before showing it. When the view is created, the question and
 * answers are read back from those arguments and fed to AnswerAdapter. A tapped answer comes back
 * through onAnswerSelected, which marks it and enables the abandon button. Confirming passes the
 * model and the chosen answer string to the listener.
 */
package app.hilt

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import app.binding.AbandonChallengeBinding
import app.challenge.ui.ItemDecorationUtils
import app.common.viewBinding
import app.extensions.setHorizontalLinear
import com.norvolio.wannawell.R
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class AbandonChallengeDialog : Hilt_AbandonChallengeDialog(R.layout.fragment_abandon_challenge_dialog) {

    /**
     * This is set only through Builder before the dialog is shown. Unlike the model, it is not
     * stored in the arguments.
     */
    private var listener: AbandonListener? = null
    private val binding by viewBinding(AbandonChallengeBinding::bind)
    private val answerAdapter = AnswerAdapter(::onAnswerSelected)

    override fun shouldMatchParentHeight(): Boolean = true

    override fun getSheetHeightRatio(): Double {
        return 0.98
    }

    override fun shouldSkipCollapsed(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        answerAdapter.submitList(getAnswers())
    }

    private fun onAnswerSelected(answer: String, position: Int) {
        // The tag is cut to its first 20 characters, so the 26-character text is logged as
        // "Challenge End Reason".
        Log.e("Challenge End Reason Popup".take(20), "onAnswerSelected: answer selected : $answer")
        answerAdapter.setSelectedPosition(position)
        binding.abandonButton.isEnabled = true
        binding.abandonButton.isClickable = true
    }

    /**
     * This is read from the arguments on each call, so it sees what Builder stored, and it returns
     * null if there are no arguments or no model.
     */
    private fun getAbandonModel(): AbandonModel? {
        return arguments?.getParcelable(CHALLENGE_ABANDON_MODEL)
    }
    private fun getAnswers(): ArrayList<String>? {
        return getAbandonModel()?.answers
    }

    private fun getQuestion(): String? {
        return getAbandonModel()?.question
    }

    private fun getSelectedAnswer(): String? {
        return answerAdapter.getSelectedAnswer()
    }

    private fun setupViews() {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.abandonButton.setOnClickListener {
            // If either value is missing the click does nothing, so the listener only ever
            // receives a model together with a selected answer.
            val model = getAbandonModel() ?: return@setOnClickListener
            val selectedAnswer = getSelectedAnswer() ?: return@setOnClickListener
            listener?.onAbandonConfirmed(model, selectedAnswer)
        }
        val question = getQuestion()
        if (question != null) {
            binding.abandonQuestion.text = question
        }
        binding.answersList.run {
            setHorizontalLinear()
            adapter = answerAdapter
            ItemDecorationUtils.setSpacingDecoration(this) {
                it.setTopSpacing(resources.getDimension(R.dimen.spacing02_5).toInt())
            }
        }
    }

    private fun setListener(listener: AbandonListener?) {
        this.listener = listener
    }

    interface AbandonListener {
        fun onAbandonConfirmed(model: AbandonModel, answer: String)
    }

    companion object {

        private const val CHALLENGE_ABANDON_MODEL = "CHALLENGE_ABANDON_MODEL"
        private const val TAG = "Challenge End Reason Popup"

        /**
         * Runs the lambda on a fresh Bundle and attaches it as arguments, which the framework
         * keeps across fragment recreation.
         */
        private fun createInstance(withArguments: Bundle.() -> Unit): AbandonChallengeDialog {
            val bundle = Bundle()
            withArguments.invoke(bundle)
            return AbandonChallengeDialog().apply { arguments = bundle }
        }
    }

    class Builder(private val abandonModel: AbandonModel) {

        private var listener: AbandonListener? = null

        fun setListener(listener: AbandonListener): Builder {
            this.listener = listener
            return this
        }

        fun show(fragmentManager: FragmentManager) {
            // Inside apply, this@Builder picks the Builder's listener rather than the dialog's own
            // field. There, setListener resolves to the dialog's setter, which accepts null.
            createInstance { putParcelable(CHALLENGE_ABANDON_MODEL, abandonModel) }
                .apply { setListener(this@Builder.listener) }
                .show(fragmentManager, TAG)
        }
    }
}
