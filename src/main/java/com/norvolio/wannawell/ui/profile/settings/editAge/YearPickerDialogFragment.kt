/*
 * Shows a dialog with a number picker for choosing a year and hands the chosen year to a callback
 * when Done is pressed. newInstance puts the default, minimum and maximum years into the fragment
 * arguments, and onCreateDialog reads them back to set up the picker. The Builder fills unset
 * values with 2005, 1923 and 2005 and attaches the callback. The callback is held only in a field,
 * not in the arguments.
 */
package com.norvolio.wannawell.ui.profile.settings.editAge

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.norvolio.wannawell.R
import app.bottomsheet.BaseViewModelFragment
import app.binding.NumberPickerLayout
import com.norvolio.wannawell.app.extensions.createInformDialogForFragment
import app.extensions.dpToPixels
import app.extensions.dpToPxInt
import app.extensions.getColorFromAttr

class YearPickerDialogFragment() : BaseViewModelFragment() {
    companion object {
        fun newInstance(defaultYear: Int, minYear: Int, maxYear: Int): YearPickerDialogFragment {
            val fragment = YearPickerDialogFragment()
            val args = Bundle()
            args.putInt(DEFAULT_YEAR_EXTRA_KEY, defaultYear)
            args.putInt(MAX_YEAR_EXTRA_KEY, maxYear)
            args.putInt(MIN_YEAR_EXTRA_KEY, minYear)
            fragment.arguments = args
            return fragment
        }
        fun newBuilder() = Builder()

        private const val DEFAULT_YEAR_EXTRA_KEY = "default_year_extra_key"
        private const val MAX_YEAR_EXTRA_KEY = "max_year_extra_key"
        private const val MIN_YEAR_EXTRA_KEY = "min_year_extra_key"

        class Builder {
            private var defaultYear: Int? = null
            private var maxYear: Int? = null
            private var minYear: Int? = null
            private var onYearSelected: ((Int) -> Unit)? = null

            fun setDefaultYear(value: Int) = apply { defaultYear = value }
            fun setMaxYear(value: Int) = apply { maxYear = value }
            fun setMinYear(value: Int) = apply { minYear = value }
            fun setOnYearSelectedListener(listener: (Int) -> Unit) =
                apply { onYearSelected = listener }

            /**
             * Unset fields fall back to default 2005 and range 1923..2005, the same bounds
             * EditAgeViewModel.setYear clamps to.
             */
            fun build(): YearPickerDialogFragment {
                val fragment = newInstance(
                    defaultYear ?: 2005,
                    minYear ?: 1923,
                    maxYear ?: 2005
                )
                // Wraps the nullable lambda so every built fragment gets a listener; if no lambda
                // was set, a Done click only dismisses.
                val YearListener = OnYearSelectedListener { year ->
                    onYearSelected?.invoke(year)
                }
                fragment.setOnYearSelectedListener(YearListener)
                return fragment
            }

            fun show(fragmentManager: FragmentManager) {
                build().show(fragmentManager, "YearPickerDialogFragmen")
            }
        }
    }

    private var _binding: NumberPickerLayout? = null
    private val binding get() = _binding!!
    /**
     * Set only through setOnYearSelectedListener; an instance recreated by the system from its
     * arguments has null here, so Done then just dismisses.
     */
    private var onYearSelectedListener: OnYearSelectedListener? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so these getters return null only when arguments
     * is null, and the fallbacks in onCreateDialog apply only then.
     */
    private fun getDefaultYear(): Int? {
        return arguments?.getInt(DEFAULT_YEAR_EXTRA_KEY)
    }

    private fun getMaxYear(): Int? {
        return arguments?.getInt(MAX_YEAR_EXTRA_KEY)
    }
    private fun getMinYear(): Int? {
        return arguments?.getInt(MIN_YEAR_EXTRA_KEY)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createInformDialogForFragment(R.layout.fragment_year_picker_dialog, vew = { view: View,  _ ->
            _binding=
                NumberPickerLayout
                    .bind(view)
            val numberPicProcessing = binding.numberPicker
            numberPicProcessing.maxValue = getMaxYear() ?: 2005
            numberPicProcessing.minValue = getMinYear() ?: 1923
            numberPicProcessing.value = getDefaultYear() ?: numberPicProcessing.maxValue

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                // These NumberPicker setters exist only from API 29, hence the version check;
                // older devices keep the theme's look.
                numberPicProcessing.setSelectionDividerHeight(1.dpToPxInt())
                numberPicProcessing.setTextColor(view.context.getColorFromAttr(R.attr.colorOnSurface))
                numberPicProcessing.setTextSize(16f.dpToPixels())

            }

            val numberPickButton = binding.doneNumberPickButton
            numberPickButton.setOnClickListener {
                // Reads the picker's value at click time, then dismisses whether or not a listener
                // is set.
                onYearSelectedListener?.onYearSelected(binding.numberPicker.value)
                this.dismiss()
            }
        }
        )

    }

    fun setOnYearSelectedListener(onYearSelectedListener: OnYearSelectedListener) {
        this.onYearSelectedListener =
            onYearSelectedListener
    }

    fun interface OnYearSelectedListener {
        fun onYearSelected(year: Int)
    }
}
