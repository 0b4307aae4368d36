/*
 * A funnel page that lets the user pick a time and sends it back when the shared funnel asks for
 * it. Its position comes from the arguments set by newInstance. It uses that position to show the
 * matching question from the funnel view model's items. The chosen hour and minute live in a page
 * view model, whose time flow refills the text field. When a request's key matches this page's
 * entry text, it replies with a TimeInput holding the page index and the current time text.
 */
package com.norvolio.wannawell.ui.challenge.funnel

import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.norvolio.wannawell.R
import app.common.viewBinding
import app.binding.EmailChangeBinding as FragmentTimeInputBinding
import kotlinx.coroutines.launch

class TimeInputFragment : BaseFunnelFragment2(R.layout.fragment_time_input) {


    /**
     * Scoped to the activity, so this page, the other funnel pages and the host share one instance
     * where requests and replies meet.
     */
    private val funnelViewModel: FunnelViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the picked time outlasts each picker dialog, and every new
     * picker opens at the last chosen hour and minute.
     */
    private val timeInputViewModel: TimeInputViewModel by viewModels()

    private val binding by viewBinding(FragmentTimeInputBinding::bind)

    override val pageTitle: String
        get() = "Wake Time Picker Page"

    /**
     * Null only when no arguments were set; if arguments exist without the key, getInt returns 0.
     */
    private val pageKey: Int?
        get() = arguments?.getInt(PAGE_KEY)


    companion object {

        // Needed line to pass unique id between fragments
        private const val PAGE_KEY = "PAGE_KEY"

        // Needed function to pass unique id between fragments
        fun newInstance(pageKey: Int): TimeInputFragment {
            return TimeInputFragment().apply {
                arguments = bundleOf(PAGE_KEY to pageKey)
            }
        }
    }
    private fun setupTimePicker(view: View) {
        val etWakeTime = binding.tifLayout.editText
        etWakeTime?.setOnClickListener { showTimePicker(view) }
    }

    private fun showTimePicker(view: View) {
        // Follows the device's 12/24-hour setting, so a 24-hour device shows a 0–23 dial.
        val isSystem24Hour = DateFormat.is24HourFormat(view.context)
        val clockFormat = if (isSystem24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(clockFormat)
            .setHour(timeInputViewModel.hours)
            .setMinute(timeInputViewModel.minutes)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .build()

        // Only the positive button stores the time; dismissing the picker leaves the view model
        // unchanged.
        picker.addOnPositiveButtonClickListener { onTimeSelected(picker) }
        picker.show(parentFragmentManager, "tag")
    }

    private fun onTimeSelected(picker: MaterialTimePicker) {
        timeInputViewModel.setTime(hour = picker.hour, minute = picker.minute)
    }


    private fun observeViewModels() {
        // SUBSCRIBE TO LIST
        viewLifecycleOwner.lifecycleScope.launch {
            funnelViewModel.items
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { items ->
                    val item = items.getOrNull(pageKey!!) ?: return@collect
                    binding.textTime.text = item.question
                    Log.e("Wake Time Picker Page", "subscribeObservers: ${item.defaultValue}")
                }
        }

        // REQUEST TEXT IF SOMEONE ASKS
        viewLifecycleOwner.lifecycleScope.launch {
            funnelViewModel.requests
                .flowWithLifecycle(lifecycle)
                .collect { (key, _) ->
                    pageKey?.let { requestKey ->
                        // respond only if the request is addressed to this page
                        if (key == funnelViewModel.getEntryText(requestKey)) {
                            funnelViewModel.sendReply(PageInput.TimeInput(requestKey, timeInputViewModel.getTimeText() ))
                        }
                    }
                }
        }

        // SUBSCRIBE TO TEXT
        viewLifecycleOwner.lifecycleScope.launch {
            timeInputViewModel.timeFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { text ->
                    binding.tifLayout.editText?.setText(text)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTimePicker(view)

        observeViewModels()
    }
}
