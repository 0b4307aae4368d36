/*
 * Shows one funnel question above a horizontal picker of the numbers 1 to 99, and replies to the
 * activity-scoped view model with the chosen number. The page index comes from the fragment
 * arguments set by newInstance. That index selects this page's question text and optional default
 * value from the view model's items. Picker scrolling and the default value both write
 * selectedNumber. When a request whose text matches this page's entry text arrives, selectedNumber
 * is sent back as the reply.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.NumberFragment
import com.norvolio.wannawell.utils.picker.PickerLayoutManager
import slider.ScreenUtils
import slider.SliderAdapter

class FunnelFragment2: FunnelBaseFragment() {

    private val viewModel: FunnelViewModel by activityViewModels()
    private lateinit var binding: NumberFragment
    private lateinit var sliderAdapter: SliderAdapter
    /**
     * Picker position i shows number i + 1, so position 0 is 1 and position 98 is 99.
     */
    private val numbers = (1..99).toList()
    private val numberStrings = numbers.map { it.toString() }

    /**
     * Null when no arguments were set; if arguments exist without the key, getInt yields 0.
     */
    private val numberArg: Int? get() = arguments?.getInt(NUMBER_KEY)

    private var selectedNumber = 1

    companion object {
        private const val NUMBER_KEY = "NUMBER"
        fun newInstance(number: Int) = FunnelFragment2().apply {
            arguments = Bundle().apply {
                putInt(NUMBER_KEY, number)
            }
        }
    }

    // Horizontal padding that lets the first and last items reach the centre of the picker
    private fun getSidePadding(): Int {
        // For example, on a 1080 px wide screen where dpToPx(40) gives 120 px, the padding is 540
        // − 120 = 420 px.
        return ScreenUtils.getScreenWidth(requireContext()) / 2 - ScreenUtils.dpToPx(requireContext(), 40)
    }

    private fun setupPicker() {
        val paddingValue = getSidePadding()
        binding.horizontalPicker.setPadding(paddingValue, 0, paddingValue, 0)

        sliderAdapter = SliderAdapter().apply {
            setItems(numberStrings)
            setOnItemClickListener { view ->
                binding.horizontalPicker.smoothScrollToPosition(binding.horizontalPicker.getChildAdapterPosition(view))
            }
        }

        binding.horizontalPicker.apply {
            adapter = sliderAdapter
            layoutManager = PickerLayoutManager(requireContext()).apply {
                setOnItemSelectedListener { index ->
                    sliderAdapter.setSelectedPosition(index)
                    Log.d("selected text", numberStrings[index])
                    // Keeps selectedNumber equal to position + 1, the mapping onResume relies on.
                    selectedNumber = numberStrings[index].toInt()
                }
            }
        }
        // Starts at position 0, which matches the initial selectedNumber of 1.
        sliderAdapter.setSelectedPosition(0)
        binding.horizontalPicker.smoothScrollToPosition(0)
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.items.collect { items ->
                val myNumber = numberArg?.takeIf { it in items.indices } ?: return@collect
                binding.textName.text = items[myNumber].question
                items[myNumber].defaultValue?.let {
                    // A default that does not parse as an integer leaves selectedNumber unchanged.
                    selectedNumber = it.toIntOrNull() ?: return@collect
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.requests.collect { request ->
                val myNumber = numberArg ?: return@collect
                // Only the request whose text matches this page's entry text gets a reply,
                // carrying the page index and the current selectedNumber.
                if (request.text == viewModel.getEntryText(myNumber)) {
                    numberArg?.let {
                        viewModel.sendReply(PageInput.NumberInput(it, selectedNumber))
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NumberFragment.inflate(inflater)
        return binding.root
    }

    // Moves the picker back to the currently selected number
    override fun onResume() {
        super.onResume()
        // Any exception thrown by these two calls is caught and discarded.
        runCatching {
            sliderAdapter.setSelectedPosition(selectedNumber - 1)
            binding.horizontalPicker.smoothScrollToPosition(selectedNumber - 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPicker()
        observeState()
    }


}
