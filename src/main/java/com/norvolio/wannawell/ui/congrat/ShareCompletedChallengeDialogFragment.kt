/*
 * Shows a completed challenge's share image in a bottom-sheet fragment and lets the user pass it
 * to another app. The config comes in serialized in the arguments. Once its image file loads, the
 * views are filled and the bitmap goes to the view model, whose Content events then wire the two
 * share buttons. Outcomes and dismissal reach the caller through Listener, which the companion's
 * Builder builds around lambdas, and show places the fragment over android.R.id.content on the
 * back stack.
 */
package com.norvolio.wannawell.ui.congrat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.congrat.di.ChallengeShareConfig
import com.norvolio.wannawell.R
import app.binding.CompletedChallengeBinding as FragmentShareCompletedChallengeDialogBinding
import app.extensions.load
import app.extensions.loadBitmap
import app.extensions.loadImage
import extensions.showToast
import imaging.ImageTransformations
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.types.ImageSource
import sharing.ShareIntents
import app.common.viewBinding
import java.io.File
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
internal class ShareCompletedChallengeDialogFragment :
    Hilt_ShareCompletedChallengeDialogFragment(R.layout.fragment_share_completed_challenge_dialog) {

    private val binding by viewBinding(FragmentShareCompletedChallengeDialogBinding::bind)
    private val viewModel by viewModels<ShareCompletedChallengeViewModel>()
    private var listener: Listener? = null

    /**
     * Registered while the fragment is being constructed, as the result API requires. Any result
     * code other than RESULT_OK, cancel included, reports false.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val isSuccess = result.resultCode == Activity.RESULT_OK
            listener?.onResult(isSuccess = isSuccess)
        }

    /**
     * Enabled from the start, so Back goes through dismissDialog and the listener hears onDismiss
     * instead of the fragment simply being popped.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismissDialog()
        }
    }

    /**
     * Null when there are no arguments or no entry under the key, in which case setupViews loads
     * no image.
     */
    private val challengeShareConfig: ChallengeShareConfig?
        get() {
            val bundle = arguments
            // The typed overload of getSerializable exists only from API 33 on
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle?.getSerializable(KEY_CHALLENGE_SHARE_CONFIG, ChallengeShareConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle?.getSerializable(KEY_CHALLENGE_SHARE_CONFIG) as ChallengeShareConfig?
            }
        }

    override val requestNoTitle: Boolean
        get() = true

    override fun onDestroy() {
        super.onDestroy()
        // The callback was added to the activity's dispatcher without a lifecycle owner, so it has
        // to be removed here by hand. Otherwise it would keep catching Back after this fragment is
        // gone.
        backPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        setupViews()
        observeShareEvents()
    }

    private fun setupViews() {
        // The image loads asynchronously and the resulting file is handed to onShareImageLoaded.
        challengeShareConfig?.let { config ->
            binding.root.context.loadImage(image = config.shareImage, onLoaded = ::onShareImageLoaded)
        }
        binding.completedChallengeClose.setOnClickListener { dismissDialog() }
    }

    private fun onShareImageLoaded(image: File?) {
        // A null file leaves both views empty and sends nothing to the view model, so the share
        // buttons never get click listeners.
        val image = image ?: return
        val binding = binding

        binding.completedChallengeBackgroundImage.load(
            image = image,
            transformations = ImageTransformations.forBackground(),
        )
        binding.completedChallengeShareImage.load(
            image = image,
        )

        // If decoding gives no bitmap, nothing is saved and no share event follows from this load.
        val bitmap = image.loadBitmap()
        if (bitmap != null) {
            viewModel.saveImage(bitmap)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // The fragment is added as a view over the activity content rather than shown in its own
        // dialog window. The named back-stack entry lets a pop remove it again.
        fragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(android.R.id.content, this)
            .addToBackStack("ShareCompletedChallenge")
            .commit()
    }

    fun setListener(newListener: Listener?) {
        listener = newListener
    }

    private fun launchShareIntent(uri: Uri) {
        val ctx = context ?: return
        val intent = ShareIntents.createAppIntent(
            context = ctx,
            uri = uri,
        )
        // launch throws when no installed app can handle the intent, and a toast is shown instead.
        runCatching {
            activityResultLauncher.launch(intent)
        }.onFailure {
            requireContext().showToast(getString(R.string.application_not_found_installed))
        }
    }

    private fun shareChallenge(content: ImageSource.Content) {
        val file = content.uri

        // This path uses plain startActivity, so unlike launchShareIntent it never reports a
        // result to the listener.
        val shareIntent = Intent()
        ShareIntents.configureSendAction(shareIntent)
        ShareIntents.configureMimeType(shareIntent)
        ShareIntents.attachUri(shareIntent, file)
        ShareIntents.grantReadPermission(shareIntent)

        startActivity(shareIntent)
    }

    private fun observeShareEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED. Each Content
            // event replaces both click listeners, so the buttons always share the latest uri, and
            // they do nothing until the first Content arrives.
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { event ->
                when (event) {
                    is ImageSource.Content -> {
                        binding.shareWithIgStoriesButton.setOnClickListener {
                            launchShareIntent(event.uri)
                        }
                        binding.shareWithMessagesButton.setOnClickListener {
                            shareChallenge(event)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The listener is told before dismiss, while the fragment is still attached.
     */
    private fun dismissDialog() {
        listener?.onDismiss()
        dismiss()
    }

    interface Listener {
        fun onResult(isSuccess: Boolean)
        fun onDismiss()
    }

    companion object {

        /**
         * The same key is written by newInstance and read by the challengeShareConfig getter.
         */
        private const val KEY_CHALLENGE_SHARE_CONFIG = "challenge_share_config_key"

        fun builder(challengeShareConfig: ChallengeShareConfig) =
            Builder(challengeShareConfig = challengeShareConfig)

        /**
         * A fragment made here has no listener, so results and dismissals are not reported unless
         * setListener is called.
         */
        fun newInstance(challengeShareConfig: ChallengeShareConfig) =
            ShareCompletedChallengeDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_CHALLENGE_SHARE_CONFIG, challengeShareConfig)
                }
            }

        class Builder(
            private val challengeShareConfig: ChallengeShareConfig
        ) {

            /**
             * No-op defaults keep the listener calls valid when the caller sets nothing.
             */
            private var onResult: (Boolean) -> Unit = { }
            private var onDismiss: () -> Unit = { }

            fun setOnDismiss(onDismiss: () -> Unit) = also { this.onDismiss = onDismiss }

            fun build(): ShareCompletedChallengeDialogFragment {
                val fragment = newInstance(
                    challengeShareConfig = challengeShareConfig,
                )
                // The listener reads the Builder's lambda properties at call time, so these calls
                // see whatever value each property holds when they are invoked.
                fragment.setListener(
                    newListener = object : Listener {
                        override fun onResult(isSuccess: Boolean) {
                            onResult.invoke(isSuccess)
                        }

                        override fun onDismiss() {
                            onDismiss.invoke()
                        }
                    }
                )
                return fragment
            }
        }
    }
}
