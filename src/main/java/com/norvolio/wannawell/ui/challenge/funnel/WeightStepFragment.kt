/*
 * Shows a weight question of the funnel and answers it through a weight editor embedded as a child
 * fragment. When the shared FunnelViewModel emits a request matching this step's entry text, the
 * fragment sends an empty fragment result to its children under a get-selected key. A result
 * coming back under the selected-weight key is turned into a WeightInput reply. The result
 * listener lives as long as the fragment, while the collectors and the binding live only as long
 * as the view.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.binding.TargetWeightBinding
import app.editweight.EditWeightFragment
import com.norvolio.wannawell.domain.model.measurementUnit.Weight
import kotlinx.coroutines.launch

class WeightStepFragment : BaseFunnelFragment() {

    private var _binding: TargetWeightBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: FunnelViewModel by activityViewModels()

    private val numberArgument: Int?
        get() = arguments?.getInt("NUMBER")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it survives view recreation and
        // receives results only while the fragment is at least started.
        childFragmentManager.setFragmentResultListener(
            "SELECTED_WEIGHT_REQUEST_KEY",
            this
        ) { requestKey, result -> initResultListener(requestKey, result) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TargetWeightBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not kept in memory.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addWeightFragment()
        initFlow()
    }

    private fun addWeightFragment() {
        // After recreation the child manager restores the editor itself, so adding it again would
        // stack a second editor in the same container.
        if (childFragmentManager.findFragmentById(binding.frameContainer.id) != null) return
        childFragmentManager.commit {
            setReorderingAllowed(true)
            val args = bundleOf(
                "SHOULD_SHOW_PAGE_TITLES_KEY" to false,
                "SHOULD_SHOW_UNIT_OPTIONS" to false
            )
            add(binding.frameContainer.id, EditWeightFragment::class.java, args)
        }
    }

    private fun initResultListener(requestKey: String, result: Bundle) {
        // A missing or non-Weight value becomes null, and then no reply is sent.
        val weight = result.get("SELECTED_WEIGHT_RESULT_KEY") as? Weight
        val number = numberArgument ?: return
        if (weight != null) {
            // The magnitude is sent in kilograms as a string, together with the unit's toString.
            viewModel.sendReply(
                PageInput.WeightInput(
                    number,
                    weight.magnitudeAsKg.toString(),
                    weight.measurementUnit.toString()
                )
            )
        }
    }

    private fun initFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Nothing is shown until the list holds this step's number.
            viewModel.items.collect { questionsList ->
                val questionTxt =
                    numberArgument?.let { index -> questionsList.getOrNull(index)?.question } ?: return@collect
                binding.questionText.text = questionTxt
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requests.collect { request ->
                if (numberArgument != null && request.value == viewModel.getEntryText(numberArgument!!)) {
                    // Asks the embedded weight editor to report its current selection
                    childFragmentManager.setFragmentResult(
                        "GET_SELECTED_WEIGHT_REQUEST_KEY",
                        bundleOf()
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(number: Int): WeightStepFragment {
            return WeightStepFragment().apply {
                arguments = Bundle().apply {
                    putInt("NUMBER", number)
                }
            }
        }
    }
}
