/*
 * Shows a bottom sheet with a title, a message, an optional image and an action button, all
 * configured through the fragment's arguments Bundle. Callers fill that Bundle through Builder,
 * whose build() passes it with a listener to newInstance. onViewCreated then reads each value back
 * through the private getters and binds it to the views. The listener wraps the Builder's lambdas
 * and is kept only as a field, not in the Bundle, so each button click dismisses the sheet and
 * then calls it if present.
 */
package com.norvolio.wannawell.ui.challenge.funnel.survey

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.common.animateText as typeText
import app.common.viewBinding
import app.extensions.ImageLoader
import app.extensions.isNotEmpty
import app.extensions.orEmpty
import app.extensions.resolveThemeAttrId
import app.resources.DrawableHelper
import com.norvolio.wannawell.R
import app.binding.PopupDialogBinding as DialogWithImageBinding
import kotlinx.coroutines.launch

class RecommendChallengeDialog : BaseBottomSheetDialogFragment(R.layout.dialog_with_image) {
    val binding by viewBinding(DialogWithImageBinding::bind)

    interface DialogActionListener {
        fun onAction()
        fun onDismiss()
    }

    /**
     * Each getter reads the arguments Bundle on every access instead of caching, so values only
     * exist once newInstance has set the arguments; booleans fall back to false, except
     * isCancelable.
     */
    private val title: String
        get()  = orEmpty(arguments?.getString(TITLE))

    private val message: String
        get()  = orEmpty(arguments?.getString(MESSAGE))

    private val imageUrl: String?
        get()  = arguments?.getString(IMAGE_URL)

    private val actionFlag: Boolean
        get()  = arguments?.getBoolean(ACTION) ?: false

    private val actionText: String?
        get()  = arguments?.getString(ACTION_TEXT)

    private val isAnimated: Boolean
        get()  = arguments?.getBoolean(IS_ANIMATED) ?: false

    /**
     * Defaults to true when the key is absent; its JVM getter is named showsCancelButton, and it
     * only controls whether the cancel button is visible.
     */
    @get:JvmName("showsCancelButton") private val isCancelable: Boolean
        get()  = arguments?.getBoolean(IS_CANCELABLE) ?: true

    /**
     * Set only by newInstance; both click handlers call it with a safe call, so without a listener
     * a click just dismisses.
     */
    private var listener: DialogActionListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogTitle.text = title

        // The typed animation runs in lifecycleScope, so it is cancelled when the fragment's
        // lifecycle is destroyed.
        if (isAnimated) {
            lifecycleScope.launch { binding.dialogInfo.typeText(message) }
        } else {
            binding.dialogInfo.text = message
        }
        // Loading is attempted for any non-null URL, while the image view's visibility is decided
        // separately by isNotEmpty().
        imageUrl?.let { ImageLoader.load(binding.imageDialog, it) }
        binding.imageDialog.isVisible = imageUrl.isNotEmpty()
        // A null actionText leaves the label the layout gives the button.
        actionText?.let { binding.dialogImageButton.text = it }
        // dismiss() runs before the callback, so onAction fires while the sheet is already
        // closing.
        binding.dialogImageButton.setOnClickListener {
            dismiss()
            listener?.onAction()
        }
        // Highlight the action button with the theme's error color
        if (actionFlag){
            binding.dialogImageButton.backgroundTintList = DrawableHelper.getColorStateList(view.context, view.context.resolveThemeAttrId(
                R.attr.colorError))
        }
        binding.dialogCancelButton.isVisible = isCancelable
        binding.dialogCancelButton.setOnClickListener {
            dismiss()
            listener?.onDismiss()
        }
    }


    companion object{
        /**
         * Holds the same defaults as the getters, and every build() makes a new dialog from the
         * current field values.
         */
        class Builder {
            private var title: String = ""
            private var message: String = ""
            private var imageUrl: String? = null
            private var actionFlag: Boolean = false
            private var actionText: String? = null
            private var isAnimated: Boolean = false
            private var isCancelable: Boolean = true
            private var onAction: (() -> Unit)? = null
            private var onDismiss: (() -> Unit)? = null

            fun setOnAction(onAction: () -> Unit) = apply { this.onAction = onAction }

            fun setActionText(actionText: String) = apply { this.actionText = actionText }

            /**
             * Besides storing the lambda this sets isCancelable to true, which is already its
             * initial value; calling it with no argument installs a no-op.
             */
            fun setOnDismiss(onDismissListener: () -> Unit = {}) = apply {
                this.isCancelable = true
                this.onDismiss = onDismissListener
            }

            fun setImageUrl(imageUrl: String): Builder =
                apply { this.imageUrl = imageUrl }

            fun setActionFlag(actionFlag: Boolean): Builder =
                apply { this.actionFlag = actionFlag }

            fun setAnimated(isAnimated: Boolean): Builder =
                apply { this.isAnimated = isAnimated }

            fun setMessage(message: String): Builder =
                apply { this.message = message }

            fun setTitle(title: String): Builder =
                apply { this.title = title }

            /**
             * The anonymous listener reads the Builder's onAction and onDismiss when a button is
             * clicked, not when build() runs, and a null lambda makes that callback do nothing.
             */
            fun build(): RecommendChallengeDialog =
                newInstance(object : DialogActionListener {
                    override fun onAction() {
                        onAction?.invoke()
                    }

                    override fun onDismiss() {
                        onDismiss?.invoke()
                    }
                }) {
                    putString(TITLE, title)
                    putString(IMAGE_URL, imageUrl)
                    putString(MESSAGE, message)
                    putBoolean(ACTION, actionFlag)
                    putString(ACTION_TEXT, actionText)
                    putBoolean(IS_ANIMATED, isAnimated)
                    putBoolean(IS_CANCELABLE, isCancelable)
                }

            /**
             * Builds a fresh dialog each call and shows it under the fixed tag
             * "RecommendChallengeDialog".
             */
            fun show(fragmentManager: FragmentManager) {
                build().show(fragmentManager, "RecommendChallengeDialog")
            }
        }

        fun newBuilder(): Builder {
            return Builder()
        }

        /**
         * argsBlock runs against a new Bundle that becomes the fragment's arguments; the listener
         * is assigned directly instead of being stored in the Bundle.
         */
        fun newInstance(
            listener: DialogActionListener?, argsBlock: Bundle.() -> Unit
        ): RecommendChallengeDialog {
            val fragment = RecommendChallengeDialog()
            val bundle = Bundle().apply(argsBlock)
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }

        /**
         * Bundle keys written by build() and read by the getters; both sides must use the same
         * constant for a value to arrive.
         */
        private const val ACTION = "RTcn31Yuxu8KB2A"
        private const val TITLE = "pXhwuwhLycwjxmY"
        private const val MESSAGE = "eOUhgzbP4dOlXLE"
        private const val IMAGE_URL = "gFmGKPAV62zLbyZ"
        private const val ACTION_TEXT = "szoEfShroCccokq"
        private const val IS_ANIMATED = "eTkfAEbIoxco52b"
        private const val IS_CANCELABLE = "GhD94tDIGVZtvXz"
    }
}
