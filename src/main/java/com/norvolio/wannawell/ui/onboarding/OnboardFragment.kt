/*
 * Shows one onboarding page. The fragment reads its page index from its arguments and looks that
 * page up in the OnboardViewModel it shares with the host activity. It then binds the page's
 * title, description and image into the view. Pages come from the view model's current state, so
 * they must be loaded before this view is created, or the page stays empty.
 */
package com.norvolio.wannawell.ui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.norvolio.wannawell.R
import app.binding.WelcomeBinding
import app.extensions.dpToPxInt
import app.extensions.getColorFromAttr
import app.extensions.loadImage
import app.extensions.span
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class OnboardFragment : Hilt_OnboardFragment(R.layout.fragment_onboard) {

    companion object {
        private const val PAGE_POSITION = "PAGE_POSITION"

        /**
         * The index is stored in the arguments so it survives the fragment being recreated, and
         * pagePosition reads it back from there.
         */
        fun newInstance(position: Int): OnboardFragment = OnboardFragment().apply {
            arguments = Bundle().apply { putInt(PAGE_POSITION, position) }
        }
    }

    override fun getAnalyticsScreenName(): String = "Onboarding Page"

    private var _binding: WelcomeBinding? = null
    private val binding: WelcomeBinding get() = _binding!!

    private val viewModel by activityViewModels<OnboardViewModel>()

    private val pagePosition: Int get() = arguments?.getInt(PAGE_POSITION) ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = WelcomeBinding.bind(view)

        bindPage()
    }

    private fun bindPage() {
        // Nothing is bound while the state has no data, and a position past the end of the loaded
        // list throws.
        val page = viewModel.getPageAt(pagePosition) ?: return

        binding.apply {
            setTitle(page.pageName)
            welcomeDescription.text = page.pageDescription
            // The image is given 80 dp corners, converted to pixels, and it switches to center
            // crop only once it has loaded.
            welcomeImage.loadImage(
                page.pageImage,
                true,
                true,
                cornerRadius = 80.dpToPxInt(),
                onSuccess = { welcomeImage.scaleType = ImageView.ScaleType.CENTER_CROP }
            )
        }
    }

    private fun setTitle(title: String) {
        binding.welcomeTitle.text = title

        // The color is resolved from the current theme's colorPrimary attribute on each call.
        val primaryColor = requireContext().getColorFromAttr(R.attr.colorPrimary)
        val appName = getString(R.string.app_name)

        // Colors the app name inside the title
        binding.welcomeTitle.span {
            highlight(appName, primaryColor)
        }
    }
}
