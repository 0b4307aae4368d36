/*
 * A dialog fragment gets a ChallengeCompletionConfig through its arguments Bundle, then inflates
 * and binds its layout inside onCreateDialog. Callers go through builder(): the Builder holds
 * three lambdas, and build() creates the fragment with the config in its arguments and wraps those
 * lambdas in a Listener. Clicks on close, share and next challenge, and each dismissal, are passed
 * to that Listener rather than handled here. The binding is set only in the dialog's init block,
 * so binding must not be read before onCreateDialog has run.
 */
package app.congrat.di

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.binding.ChallengeCompletionDialogBinding
import app.bottomsheet.BaseViewModelFragment
import app.extensions.createInformDialog as createInformDialogForFragment
import app.extensions.getColorFromAttr
import app.extensions.isNullOrEmpty
import app.extensions.loadImage
import app.extensions.span
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.completion.NextChallenge

/*
* Dialog shown after a challenge is completed, offering to share it or to start the next challenge
* */
class ChallengeCompletionDialog : BaseViewModelFragment() {
    private var _binding: ChallengeCompletionDialogBinding? = null
    /**
     * Non-null access to _binding; it throws if read before onCreateDialog's init block has bound
     * the view.
     */
    private val binding: ChallengeCompletionDialogBinding get() = _binding!!
    private var listener: Listener? = null

    /**
     * The getSerializable overload that takes a Class exists only from API 33, so older versions
     * use the untyped call plus a cast; the result is null when there are no arguments or no entry
     * under the key.
     */
    private fun getConfig(): ChallengeCompletionConfig? {
        val bundle = arguments
        return if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getSerializable(TAG_ARGS_CONFIG, ChallengeCompletionConfig::class.java)
        } else {
            bundle?.getSerializable(TAG_ARGS_CONFIG) as ChallengeCompletionConfig?
        }
    }

    /**
     * Fills the description with both challenge names, passes the next challenge's name to span
     * with the colorPrimary attribute's color, then shows the next button, whose click hands the
     * challenge and this dialog to the listener.
     */
    private fun showNextChallenge(completedChallengeName: String, challenge: NextChallenge, dialog: Dialog) {
        binding.challengeCompletionDialogDescription.apply {
            text = getString(R.string.challenge_completion_dialog_description, completedChallengeName, challenge.challengeName)
            span(challenge.challengeName) {
                color(binding.root.context.getColorFromAttr(R.attr.colorPrimary))
            }
        }
        binding.nextChallengeButton.apply {
            setOnClickListener {
                listener?.onNextChallengeRequested(challenge, dialog)
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * The close button is wired before the config is read, so it works even when there is no
     * config; without a config nothing else is bound.
     */
    private fun bindViews(dialog: Dialog) = binding.apply {
        closeCompletionChallenge.setOnClickListener {
            listener?.onDismissRequested()
        }
        val config = getConfig()
        config?.let {
            val shareImage = it.shareImage
            // When the share image is empty nothing is loaded, and the icon stays as the layout
            // sets it.
            if (!shareImage.isNullOrEmpty()) {
                challengeCompletionDialogIcon.loadImage(shareImage)
            }
            // With a next challenge, the long text and the next button are shown; with none, ?:
            // falls through to the short text and the button is hidden.
            it.nextChallenge?.let { nextChallenge ->
                showNextChallenge(it.challengeName, nextChallenge, dialog)
            } ?: showShortDescription(it)
            // The share click passes the config's image string as stored, empty or not.
            shareButton.setOnClickListener { _ ->
                listener?.onShareRequested(it.shareImage, dialog)
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden next button takes no space in the layout.
     */
    private fun showShortDescription(it: ChallengeCompletionConfig) {
        binding.challengeCompletionDialogDescription.apply {
            text = getString(R.string.challenge_completion_dialog_description_short, it.challengeName)
        }
        binding.nextChallengeButton.visibility = View.GONE
    }

    /**
     * createInformDialog gets the layout and a block that binds the view, wires the clicks and
     * sets isCancelable to false, so back presses and outside touches don't close the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createInformDialogForFragment(R.layout.fragment_challenge_completion_dialog, initBlock = { view, dialog ->
            _binding = ChallengeCompletionDialogBinding.bind(view)
            bindViews(dialog)
            isCancelable = false
        })
    }

    fun showDialog(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Each dismissal is passed to the listener after the fragment's own handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissRequested()
    }

    interface Listener {
        fun onDismissRequested()
        fun onShareRequested(shareImage: String, dialog: Dialog)
        fun onNextChallengeRequested(nextChallenge: NextChallenge, dialog: Dialog)
    }

    companion object {
        private const val TAG = "ChallengeCompletionDial"
        /**
         * Bundle key for the config; createInstance writes it and getConfig reads it, so both must
         * use this same key.
         */
        private const val TAG_ARGS_CONFIG = "rECUAveQLT4A7rd"

        fun builder(config: ChallengeCompletionConfig) = Builder(config)

        /**
         * The config goes into a new arguments Bundle, where the fragment keeps it.
         */
        private fun createInstance(config: ChallengeCompletionConfig): ChallengeCompletionDialog =
            ChallengeCompletionDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(TAG_ARGS_CONFIG, config)
                }
            }

        /**
         * Each listener defaults to a no-op, so a caller can skip any of the setters.
         */
        class Builder(private val config: ChallengeCompletionConfig) {
            private var shareListener: (shareImage: String, dialog: Dialog) -> Unit = { _, _ -> }
            private var nextChallengeListener: (nextChallenge: NextChallenge, dialog: Dialog) -> Unit = { _, _ -> }
            private var dismissListener: () -> Unit = {}

            fun setDismissListener(listener: () -> Unit): Builder {
                this.dismissListener = listener
                return this
            }

            fun setNextChallengeListener(listener: (nextChallenge: NextChallenge, dialog: Dialog) -> Unit): Builder {
                this.nextChallengeListener = listener
                return this
            }

            fun setShareListener(listener: (shareImage: String, dialog: Dialog) -> Unit): Builder {
                this.shareListener = listener
                return this
            }

            /**
             * The Listener reads the Builder's lambda fields only when an event fires, so calling
             * a setter after build still changes what the built dialog calls.
             */
            fun build(): ChallengeCompletionDialog {
                return createInstance(config).apply {
                    setListener(object : Listener {
                        override fun onDismissRequested() {
                            dismissListener()
                        }

                        override fun onNextChallengeRequested(nextChallenge: NextChallenge, dialog: Dialog) {
                            nextChallengeListener(nextChallenge, dialog)
                        }

                        override fun onShareRequested(shareImage: String, dialog: Dialog) {
                            shareListener(shareImage, dialog)
                        }
                    })
                }
            }
        }
    }
}
