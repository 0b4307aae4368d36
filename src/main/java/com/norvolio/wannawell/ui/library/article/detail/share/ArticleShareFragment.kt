/*
 * Bottom sheet that shows an article share image in a square or story format and hands the chosen
 * rendering to a system share chooser. The Builder creates the fragment with the image list stored
 * in its arguments, and onViewCreated reads that list back for the view model. State emissions set
 * the checked format button, the image and its aspect ratio. Event emissions carrying a Uri open
 * the chooser. Click listeners are bound before the images are handed over, and collection starts
 * only after that.
 */
package com.norvolio.wannawell.ui.library.article.detail.share

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.BaseFragment
import com.norvolio.wannawell.R
import app.binding.ArticleShareBinding as FragmentArticleShareBinding
import com.norvolio.wannawell.domain.model.article.ShareImage
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseBottomSheetDialogFragment
import model.types.ImageSource
import app.extensions.getBitmap
import app.extensions.isNotNull
import app.extensions.load
import extensions.preload
import app.extensions.secondElementOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.common.viewBinding

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ArticleShareFragment : Hilt_ArticleShareFragment(R.layout.fragment_article_share) {

    companion object {
        /**
         * Callers chain show(parent) on the returned Builder to attach the sheet to the parent's
         * child fragment manager.
         */
        fun withImages(shareableImages: ArrayList<ShareImage>) = Builder(shareableImages)

        /**
         * Same result as withImages.
         */
        fun newInstance(shareableImages: ArrayList<ShareImage>) = withImages(shareableImages)

        class Builder internal constructor(
            private val shareableImages: ArrayList<ShareImage>,
        ) {

            fun show(parent: BaseFragment) {
                createFragment(shareableImages)
                    .show(
                        parent.childFragmentManager,
                        "Article Share Page",
                    )
            }
        }

        /**
         * The list goes in as a Serializable ArrayList under "shareable_images", the same key
         * getShareableImages reads, so both keys must stay equal.
         */
        private fun createFragment(list: ArrayList<ShareImage>) =
            ArticleShareFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("shareable_images", list)
                }
            }
    }

    private val binding by viewBinding(FragmentArticleShareBinding::bind)
    private val viewModel: ArticleShareViewModel by viewModels()

    override val skipCollapsed get() = true

    override val shouldApplyExpandedState get() = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        viewModel.setShareableImages(getShareableImages())
        observeState()
    }

    private fun bindViews() {
        // If secondElementOrNull yields null, or the fragment has no context, nothing is
        // preloaded.
        secondElementOrNull(getShareableImages())?.let { image ->
            context?.let { it.preload(image.url) }
        }
        with(binding) {
            squareShareButton.setOnClickListener { viewModel.selectSquare() }
            storyShareButton.setOnClickListener { viewModel.selectRectangle() }
            shareButton.setOnClickListener {
                // Captures the bitmap currently shown in articleShareImage; when getBitmap returns
                // null the tap does nothing.
                getBitmap(binding.articleShareImage)?.let { viewModel.saveImage(it) }
            }
        }
    }

    private fun showSquareImage(image: ShareImage) {
        loadImage(image)
        // The ratio is a ConstraintLayout width:height ratio, so "1:1" gives a square and "9:16" a
        // frame taller than it is wide.
        setImageRatio("1:1")
    }

    private fun showStoryImage(image: ShareImage) {
        loadImage(image)
        setImageRatio("9:16")
    }

    private fun loadImage(image: ShareImage) {
        binding.articleShareImage.load(image.url)
    }

    private fun selectSquareRatio() {
        with(binding) {
            squareShareButton.isChecked = true
            storyShareButton.isChecked = false
        }
    }

    private fun selectStoryRatio() {
        with(binding) {
            squareShareButton.isChecked = false
            storyShareButton.isChecked = true
        }
    }

    private fun shareImageUri(uri: Uri) {
        // Returns without sharing when the fragment is detached and has no context.
        val context = context ?: return
        // FLAG_GRANT_READ_URI_PERMISSION lets the app picked in the chooser read the streamed uri.
        ShareCompat.IntentBuilder(context)
            .setType("image/*")
            .addStream(uri)
            .setChooserTitle(getString(R.string.share))
            .apply { intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            .startChooser()
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
            // restarts collection when it returns there. Null states are filtered out, and
            // selection types other than Square and Rectangle fall into the empty else branch.
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filter { it.isNotNull() }
                .collect { selection ->
                    when (selection) {
                        is ArticleShareViewModel.ShareSelection.Square -> {
                            selectSquareRatio()
                            showSquareImage(selection.image)
                        }

                        is ArticleShareViewModel.ShareSelection.Rectangle -> {
                            selectStoryRatio()
                            showStoryImage(selection.image)
                        }

                        else -> {}
                    }
                }
        }
        // A second coroutine is needed because collect suspends, so events could not be collected
        // after state in the same coroutine. Only ImageSource.Uri events start a share.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                if (event is ImageSource.Uri) shareImageUri(event.uri)
            }
        }
    }

    private fun setImageRatio(ratio: String) {
        // updateLayoutParams casts to ConstraintLayout.LayoutParams, so articleShareImage must
        // stay a direct child of a ConstraintLayout or this throws ClassCastException.
        binding.articleShareImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = ratio
        }
    }

    // API 33 and above offer a typed getSerializable; older versions cast the result.
    private fun getShareableImages(): List<ShareImage> {
        val bundle = arguments
        val images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable("shareable_images", ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle?.getSerializable("shareable_images") as ArrayList<*>?
        }
        // Element types are not checked by this cast. Missing arguments or a missing key give an
        // empty list.
        @Suppress("UNCHECKED_CAST")
        return (images as List<ShareImage>?).orEmpty()
    }
}
