/*
 * Shows one page of a question funnel that takes a height answer. It hosts an EditHeightFragment
 * in its container and listens for that child's height result. It forwards the result to the
 * activity-scoped FunnelViewModel as a HeightInput tagged with this page's position, which comes
 * from the "NUMBER" argument set in newInstance. While the view lives, it shows that position's
 * question from the view model's items. When a request's text equals this page's entry text, it
 * sends an empty result to its children.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.binding.HeightInputBinding
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import com.norvolio.wannawell.ui.profile.settings.editHeight.EditHeightFragment
import kotlinx.coroutines.launch

class FunnelFragment : FunnelFragmentBase() {
    companion object {
        fun newInstance(position: Int): FunnelFragment {
            return FunnelFragment().apply {
                // Without this argument, getNumberArgument returns null, so no reply or question
                // text is ever produced.
                arguments = bundleOf("NUMBER" to position)
            }
        }
    }

    private val viewModel: FunnelViewModel by activityViewModels()
    private lateinit var binding: HeightInputBinding

    private fun getNumberArgument() = arguments?.getInt("NUMBER")
    
    private fun addEditTargetHeightFragment() = binding.container.id.let { containerId ->
        childFragmentManager.commit {
            setReorderingAllowed(true)
            // Added through childFragmentManager, so its results reach the listener registered in
            // onCreate.
            add<EditHeightFragment>(containerId, args = bundleOf(
                "t4cvI2Ft3o9Jcxo" to false,
                "QQtqRslIt35zBIt" to false))
        }
    }

    /**
     * Drops the result if the bundle value isn't a Height or the position is missing; otherwise
     * sends the height in centimetres as text.
     */
    private fun onHeightResult(requestKey: String, bundle: Bundle) =
        (bundle.get("sLF51b6lfvlzleV") as? Height)?.let { height ->
            getNumberArgument()?.let {
            viewModel.sendReply(PageInput.HeightInput(it, height.magnitudeAsCm.toString()))
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect {
                // Nothing is shown until items holds this page's position.
                getNumberArgument()?.takeIf { number -> number in it.indices }?.let { number ->
                    binding.questionText.text = it[number].question
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requests.collect {
                it.text.let {answer ->
                    getNumberArgument()?.let { number ->
                        if (answer == viewModel.getEntryText(number))
                            childFragmentManager.setFragmentResult("KYMF6MPHpAPIEJz", bundleOf())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so a result set before the view exists is delivered
        // once it is started.
        childFragmentManager.setFragmentResultListener("wvLlPU2mPP9c9Qw", this, ::onHeightResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = HeightInputBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child is restored into the container, so adding it again would
        // stack a second copy.
        if (childFragmentManager.findFragmentById(binding.container.id) == null)
            addEditTargetHeightFragment()
        observeState()
    }
}
