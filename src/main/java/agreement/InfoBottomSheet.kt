/*
 * Shows a bottom sheet where the user must tick two checkboxes before confirming, and reports
 * confirmation through an OnConfirmListener. The Builder creates an instance with newInstance and
 * passes its callback to setCallback, so the listener is kept in a plain field on the fragment.
 * Once the view exists, onViewCreated sets up two tappable text spans that open the terms and
 * privacy screens, plus listeners for both checkboxes and the confirm button. The button looks at
 * both boxes together. Only when both are ticked is the sheet dismissed and the listener called;
 * otherwise a snackbar names what is missing and each unticked box is tinted red.
 */
package agreement

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.common.viewBinding
import app.extensions.getColorFromAttr
import app.extensions.showSnackbar
import app.extensions.spanText
import app.extensions.startActivity
import com.norvolio.wannawell.R
import app.binding.AgreementBinding as BottomSheetInfoBinding
import com.norvolio.wannawell.ui.authentication.register.PrivacyActivity
import com.norvolio.wannawell.ui.premium.TermOfUseActivity

class InfoBottomSheet : BaseBottomSheetDialogFragment(R.layout.bottom_sheet_info) {

    /**
     * Null until setCallback runs; the safe call in the button handler means confirming does
     * nothing beyond dismissing when no listener is set.
     */
    private var callback: OnConfirmListener? = null

    companion object Factory {
        fun builder() = Builder()

        fun newInstance(): InfoBottomSheet {
            return InfoBottomSheet()
        }

        class Builder {
            private var callback: OnConfirmListener? = null

            /**
             * Each call produces a fresh sheet and copies the builder's callback onto it, which is
             * still null if setCallback was never called on the builder.
             */
            fun build(): InfoBottomSheet {
                val sheet = newInstance()
                sheet.setCallback(callback)
                return sheet
            }

            fun show(fragmentManager: FragmentManager) {
                val sheet = build()
                // The sheet is added under the fixed tag "BottomSheetFragment", so anything
                // looking it up by tag must use that exact string.
                sheet.show(fragmentManager, "BottomSheetFragment")
            }

            fun setCallback(callback: OnConfirmListener) = apply {
                this.callback = callback
            }
        }
    }

    fun interface OnConfirmListener {
        fun onConfirm()
    }

    private val binding: BottomSheetInfoBinding by viewBinding(BottomSheetInfoBinding::bind)

    private fun setupAgreementLink() {
        // Returns without styling when the inflated layout has no view with this id.
        val agreement = requireView().findViewById<TextView>(R.id.agreement) ?: return
        agreement.spanText(getString(R.string.membership_agreement_confirm_span_text)) {
            onClick {
                startActivity(it.context, TermOfUseActivity::class.java)
            }

            color(agreement.context.getColorFromAttr(R.attr.colorOnBackground))
            underline()
        }
        // A TextView only routes taps to clickable spans when its movement method is
        // LinkMovementMethod, so without this line the onClick above would never run.
        agreement.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupPrivacyLink() {
        val privacy = requireView().findViewById<TextView>(R.id.privacy) ?: return
        privacy.spanText(getString(R.string.privacy_policy_confirm_span_text)) {
            onClick {
                startActivity(it.context, PrivacyActivity::class.java)
            }

            color(privacy.context.getColorFromAttr(R.attr.colorOnBackground))
            underline()
        }

        privacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Red marks a box the user still has to tick; the checkbox click listeners set it back to
     * black on the next tap.
     */
    private fun tintRed(checkbox: CompoundButton) {
        checkbox.buttonTintList = ColorStateList.valueOf(requireContext().getColor(R.color.redDialog))
    }

    private fun tintBlack(checkbox: CompoundButton) {
        checkbox.buttonTintList = ColorStateList.valueOf(requireContext().getColor(R.color.black))
    }

    private fun setupListeners() {
        setupAgreementLink()
        setupPrivacyLink()

        // Resets the tint on every click, whether the tap checks or unchecks the box, so the red
        // warning clears as soon as the user touches it.
        binding.checkbox.setOnClickListener {
            tintBlack(binding.checkbox)
        }

        binding.checkbox2.setOnClickListener {
            tintBlack(binding.checkbox2)
        }

        binding.sheetButton.setOnClickListener {
            // The four branches cover every combination of the two checked states. For example,
            // with checkbox ticked and checkbox2 not, the third branch runs: it leaves checkbox
            // black and paints only checkbox2 red.
            when {
                binding.checkbox.isChecked && binding.checkbox2.isChecked -> {
                    tintBlack(binding.checkbox)
                    tintBlack(binding.checkbox2)
                    // The sheet is dismissed before the listener is called, so onConfirm runs
                    // after dismissal has already been requested.
                    dismiss()
                    callback?.onConfirm()
                }
                !binding.checkbox.isChecked && !binding.checkbox2.isChecked -> {
                    showSnackbar(
                        requireContext(),
                        "You must accept the agreements",
                        anchorView = binding.sheetButton,
                    )

                    tintRed(binding.checkbox)
                    tintRed(binding.checkbox2)
                }
                binding.checkbox.isChecked && !binding.checkbox2.isChecked -> {
                    showSnackbar(
                        requireContext(),
                        "You must accept the privacy policy.",
                        anchorView = binding.sheetButton,
                    )

                    tintBlack(binding.checkbox)
                    tintRed(binding.checkbox2)
                }
                !binding.checkbox.isChecked && binding.checkbox2.isChecked -> {
                    showSnackbar(
                        requireContext(),
                        "You must accept the Membership Agreement",
                        anchorView = binding.sheetButton,
                    )
                    tintRed(binding.checkbox)
                    tintBlack(binding.checkbox2)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    fun setCallback(callback: OnConfirmListener?) {
        this.callback = callback
    }
}
