/*
 * Shows a congratulation dialog whose title, description and cancelability come from a
 * CongratulationsConfig in the fragment arguments. The companion Builder stores the config and a
 * close listener. When the layout view is ready, onCreateDialog binds the views and wires the
 * continue and close controls. build() and readConfig() share the bundle key, so both must change
 * together.
 */
package app.congrat.di

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.binding.CongratDialogBinding2
import app.bottomsheet.BaseViewModelFragment
import app.extensions.createDialogWithLayout
import com.norvolio.wannawell.R

class CongratulationsDialogFragment : BaseViewModelFragment() {

    fun interface OnCloseListener {

        fun onClose(dialog: Dialog?)
    }

    private var listener: OnCloseListener? = null

    private var _binding: CongratDialogBinding2? = null

    /**
     * Throws if read before the onViewCreated callback below has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return createDialogWithLayout(
            layoutRes = R.layout.fragment_congratulations_dialog,
            onViewCreated = { rootView, dialog ->
                _binding = CongratDialogBinding2.bind(rootView)

                bindViews(dialog = dialog)

                isCancelable = readConfig()?.isCancelable ?: true

                if (isCancelable()) {
                    binding.closeIcon.setOnClickListener { dialog.dismiss() }
                }

                binding.closeIcon.isVisible = isCancelable
            },
        ) {}
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, "CongratulationsDialogFragment")
    }

    fun setListener(listener: OnCloseListener) {
        this.listener = listener
    }

    /**
     * Returns null when there are no arguments. API 33 and later use the typed getSerializable
     * overload; older levels use the untyped call with a cast.
     */
    private fun readConfig() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getSerializable("jNahEt39mA83L74", CongratulationsConfig::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments?.getSerializable("jNahEt39mA83L74") as CongratulationsConfig?
    }

    private fun bindViews(dialog: Dialog) {
        binding.apply {
            // The continue button only notifies the listener and passes it the dialog; it does not
            // dismiss the dialog itself.
            congratContinueButton.setOnClickListener { listener?.onClose(dialog) }
            readConfig()?.let { config ->
                congratDialogTitle.text = config.title
                congratDialogDescription.text = config.description
            }
        }
    }

    companion object {

        class Builder internal constructor(
            private val config: CongratulationsConfig,
        ) {

            private var listener: OnCloseListener? = null

            fun setListener(
                listener: OnCloseListener,
            ): Builder = apply { this.listener = listener }

            fun setOnCloseListener(listener: OnCloseListener): Builder = setListener(listener)

            /**
             * The config goes into the arguments under the key readConfig reads, while the
             * listener is only set on this instance's field.
             */
            fun build(): CongratulationsDialogFragment {
                return CongratulationsDialogFragment()
                    .also {
                        it.arguments = Bundle().apply { putSerializable("jNahEt39mA83L74", config) }
                        listener?.let { listener -> it.setListener(listener) }
                    }
            }
        }

        fun builder(config: CongratulationsConfig) = Builder(config)

        /**
         * Returns the Builder rather than the fragment, so callers still call build().
         */
        fun newInstance(config: CongratulationsConfig) = builder(config)
    }
}
