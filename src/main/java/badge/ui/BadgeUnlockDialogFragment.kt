/*
 * Shows a dialog for a newly earned badge and lets the user share the badge image. The badge
 * travels serialized in the fragment arguments, put there by the companion Builder. When the
 * dialog view is created, the binding is set, the views are filled from the badge, and the view
 * model's events are observed. Once the image loads, its bitmap goes to the view model for
 * caching, and an ImageSource.Uri event then enables the share button with that Uri. A callback
 * given to the Builder runs after each dismissal.
 */
package badge.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.core.app.ShareCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.BaseViewModelFragment
import app.binding.UnlockedBadgeDialogBinding
import extensions.createDialog
import app.extensions.load
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import com.norvolio.wannawell.ui.profile.badge.BadgeUnlockViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import model.types.ImageSource
import dagger.hilt.android.AndroidEntryPoint

// The dialog's views under the names the fragment binds them by.
private val UnlockedBadgeDialogBinding.closeButton get() = unlockedBadgeCloseView
private val UnlockedBadgeDialogBinding.badgeName get() = unlockedBadgeName
private val UnlockedBadgeDialogBinding.description get() = unlockedBadgeDescription
private val UnlockedBadgeDialogBinding.shareButton get() = unlockedBadgeShareButton

@AndroidEntryPoint(BaseViewModelFragment::class)
class BadgeUnlockDialogFragment : Hilt_BadgeUnlockDialogFragment() {

    /**
     * Null until the dialog's view is created.
     */
    private var binding: UnlockedBadgeDialogBinding? = null
    /**
     * Set through setOnDismissListener, which the Builder calls in build; while it is null,
     * dismissal notifies no one.
     */
    private var dismissListener: OnDismissListener? = null

    /**
     * Throws NullPointerException when read before binding is assigned, so use it only from code
     * that runs after the onViewCreated callback.
     */
    val requireBinding get() = binding!!

    private val viewModel by viewModels<BadgeUnlockViewModel>()

    /**
     * The binding has to be assigned before bindViews and observeShareImage run, since both reach
     * the views through requireBinding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(
            layoutResId = R.layout.fragment_badge_unlock_dialog,
            onViewCreated = { view, _ ->
                binding = UnlockedBadgeDialogBinding.bind(view)
                bindViews()
                observeShareImage()
            }
        )
    }

    private fun bindViews() {
        requireBinding.closeButton.setOnClickListener { dismiss() }
        // With no badge in the arguments, only the close button is wired, and the name,
        // description and image keep their layout defaults.
        earnedBadge?.let {
            requireBinding.badgeName.text = it.title
            requireBinding.description.text = getString(R.string.unlocked_badge_description, it.title)

            // This image is also the share source: onSuccess hands the loaded drawable on to be
            // cached.
            requireBinding.unlockedBadgeImage.load(
                it.image,
                false,
                scaleType = ImageView.ScaleType.FIT_CENTER,
                onSuccess = this::prepareImageForShare,
            )
        }
    }

    private fun prepareImageForShare(drawable: Drawable?) {
        drawable?.let {
            // A null drawable is ignored, so nothing is cached and no Uri event follows.
            viewModel.saveImageToCache(drawable.toBitmap())
        }
    }

    private fun showShareButton(uri: Uri) {
        // Enabled only here, after the view model reports a cached Uri; each new Uri replaces the
        // click listener, so the chooser shares the latest one.
        requireBinding.shareButton.isEnabled = true
        requireBinding.shareButton.setOnClickListener { view ->
            ShareCompat.IntentBuilder(view.context)
                .setStream(uri)
                .setType("image/*")
                .startChooser()
        }
    }

    private fun observeShareImage() {
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED, and
            // collectLatest cancels work on an older event when a newer one arrives; events other
            // than ImageSource.Uri are ignored.
            viewModel.eventsFlow.flowWithLifecycle(lifecycle).collectLatest {
                if (it is ImageSource.Uri)
                    showShareButton(it.uri)
            }
        }
    }

    // Typed lookup is only available from API 33 on
    private val earnedBadge: EarnedBadge?
        get() {
            val bundle = arguments
            // Below 33, the cast yields null when the key is absent and throws ClassCastException
            // if the stored value is another type.
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle?.getSerializable(EARNED_BADGE, EarnedBadge::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle?.getSerializable(EARNED_BADGE) as EarnedBadge?
            }
        }

    companion object {
        /**
         * The same key has to be used by newInstance to write the badge and by the earnedBadge
         * getter to read it.
         */
        private const val EARNED_BADGE = "1VUjnquFT5e0UNG"

        /**
         * Private, so callers go through builder, which also attaches the dismiss callback.
         */
        private fun newInstance(badge: EarnedBadge): BadgeUnlockDialogFragment {
            val bundle = Bundle()
            bundle.putSerializable(EARNED_BADGE, badge)
            val fragment = BadgeUnlockDialogFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun builder(badge: EarnedBadge): Builder = Builder(badge)

        class Builder(private val badge: EarnedBadge) {

            // Defaults to a no-op, so build works without setOnDismiss.
            private var dismissListener: () -> Unit = {}

            fun build(): BadgeUnlockDialogFragment {
                val fragment = newInstance(badge)

                // The wrapper reads the Builder's dismissListener only when the dialog is
                // dismissed, so a setOnDismiss call made after build still applies to this
                // fragment.
                fragment.setOnDismissListener(object : OnDismissListener {
                    override fun onDismiss() {
                        dismissListener()
                    }
                })

                return fragment
            }

            fun setOnDismiss(
                listener: () -> Unit,
            ): Builder {
                this.dismissListener = listener
                return this
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // Adds the dialog under a fixed tag, so the FragmentManager can find it later by that tag.
        show(fragmentManager, "BadgeUnlockDialogFragme")
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    fun setOnDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    /**
     * The listener runs only after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }
}
