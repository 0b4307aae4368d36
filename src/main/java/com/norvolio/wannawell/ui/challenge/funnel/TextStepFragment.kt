/*
 * Shows one text question of the funnel and submits the typed answer. Two coroutines tied to the
 * view share the activity-scoped FunnelViewModel. One fills the question label from the items
 * list, using the step number from the arguments. The other waits for a request whose value
 * matches this step's entry text, then reads the input and either sends a TextInput reply or shows
 * a snackbar.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentTextBinding
import app.extensions.showSnackbar
import com.norvolio.wannawell.R
import kotlinx.coroutines.launch

class TextStepFragment : BaseStepFragment() {

    /**
     * Activity scope lets every step fragment share one view model and its flows.
     */
    private val viewModel: FunnelViewModel by activityViewModels()

    private lateinit var binding: FragmentTextBinding

    /**
     * Null only when no arguments bundle is set; newInstance always sets one.
     */
    private val numberArgument: Int?
        get() = arguments?.getInt("NUMBER")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTextBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFlow()
    }

    private fun initFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect { questionsList ->
                numberArgument?.let { index ->
                    binding.textName.text = questionsList[index].question
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requests.collect { request ->
                var answerTxt: String? = null
                // Only the step whose entry text equals the request value answers, so the other
                // pages ignore the request.
                if (numberArgument != null && request.value == viewModel.getEntryText(numberArgument!!)) {
                    try {
                        answerTxt = binding.emailChangeEt.text.toString()
                    } catch (e: Exception) {
                        answerTxt = null
                    }
                    // Blank or whitespace-only input, such as "  ", is refused with a snackbar
                    // instead of a reply.
                    if (!answerTxt.isNullOrBlank()) {
                        viewModel.sendReply(PageInput.TextInput(numberArgument!!, answerTxt))
                    } else {
                        context?.let {
                            showSnackbar(
                                it,
                                getString(R.string.please_provide_a_text_input),
                                view = binding.root
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores the step number under "NUMBER", which numberArgument reads back.
         */
        fun newInstance(number: Int): TextStepFragment {
            return TextStepFragment().apply {
                arguments = Bundle().apply {
                    putInt("NUMBER", number)
                }
            }
        }
    }
}
