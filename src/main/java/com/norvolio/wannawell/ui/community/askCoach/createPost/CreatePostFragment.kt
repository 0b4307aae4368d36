/*
 * Screen for writing a post in a community handed over in the arguments bundle. User input flows
 * one way into CreatePostViewModel through the text watcher, the privacy tabs and the share
 * button. Every state the view model publishes comes back through observeState, which renders the
 * loading view, text, button and tab selection. A success opens PostCreatedDialog and an error
 * shows a snackbar, each once per new shareState value. onCreate sets the community id before the
 * view exists, so it is in place before any submit.
 */
package com.norvolio.wannawell.ui.community.askCoach.createPost

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.norvolio.wannawell.R
import app.binding.CreatePostBinding as FragmentCreatePostBinding
import com.norvolio.wannawell.ui.challenge.active.StartTab
import app.community.Community
import app.bottomsheet.isLoading
import app.bottomsheet.onError
import app.bottomsheet.onSuccess
import app.bottomsheet.sendGoBack
import app.common.viewBinding
import app.extensions.dpToPxFromNumber
import app.extensions.hideKeyboard
import app.extensions.hideKeyboardForFragment
import app.extensions.loadImage
import app.extensions.orFalse
import app.extensions.setTabMargins
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class CreatePostFragment : Hilt_CreatePostFragment(R.layout.fragment_create_post) {

    private val binding by viewBinding(FragmentCreatePostBinding::bind)
    private val viewModel by viewModels<CreatePostViewModel>()
    /**
     * The last shareState already acted on. A StateFlow hands its current value to each new
     * collector, so comparing against this keeps a restarted collection from reopening the dialog
     * or snackbar.
     */
    private var handledShareState: Any? = null
    /**
     * True only from an onCreate with saved state until the first collected state. That first
     * state is rendered, but its success or error is not shown again after recreation.
     */
    private var restoringState = false

    /**
     * Reads the Community that newInstance stored under the same key, returning null when the
     * fragment has no arguments. API 33 and up use the typed getParcelable, while older versions
     * use the deprecated untyped one with a cast.
     */
    private fun getCommunityArgument(): Community? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(" FSxdFk9PXOLGrfG", Community::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable(" FSxdFk9PXOLGrfG") as Community?
        }
    }

    private fun bindCommunity() {
        // Without a community the header keeps its layout defaults.
        val community = getCommunityArgument() ?: return
        binding.communityImage.loadImage(community.image)
        binding.communityName.text = community.title
    }

    private fun setupDescriptionWatcher() {
        binding.postDescriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit is pushed to the view model. When renderDescription set the text, the
                // values match and setDescription returns early, so no loop forms.
                viewModel.setDescription(s?.toString().orEmpty())
            }
        })
    }

    private fun setupSubmitButton() {
        binding.shareButton.setOnClickListener { viewModel.submitPost() }
    }

    private fun setupTabs() {
        val tabLayout = binding.tabLayout
        with(tabLayout) {
            tabGravity = TabLayout.GRAVITY_FILL
            setTabMargins(dpToPxFromNumber(8))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to StartTab.AboutTab.pageIndex.
                    val index = tab?.position ?: StartTab.AboutTab.pageIndex
                    // The tab at index 1 marks the post as private
                    viewModel.setPrivacy(index == 1)
                    // The warning follows the same index 1 check as the privacy flag.
                    binding.privatePostWarning.isVisible = index == 1
                    hideKeyboard(tabLayout)
                }
            })
        }
    }


    private fun setupViews() {
        binding.createPostToolbar.setOnBackClickedListener { sendGoBack() }
        bindCommunity()
        setupTabs()
        setupDescriptionWatcher()
        setupSubmitButton()
        // Touching the background hides the keyboard, and performClick keeps the touch reported as
        // a click for accessibility. Returning false lets the touch continue to be handled
        // normally.
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideKeyboardForFragment()
                binding.root.performClick()
            }
            false
        }
        // Any IME action hides the keyboard, but only Done is reported as consumed, so other
        // actions still get the editor's default handling.
        binding.postDescriptionEditText.setOnEditorActionListener { _, actionId, _ ->
            val isDoneAction = actionId == EditorInfo.IME_ACTION_DONE
            hideKeyboardForFragment()
            isDoneAction
        }
    }

    private fun renderLoading(state: PostCreation) {
        // A null shareState makes the safe call yield null, which orFalse turns into hidden.
        binding.postCreationLoadingView.isVisible = state.shareState?.isLoading().orFalse()
    }

    private fun renderSubmitEnabled(state: PostCreation) {
        binding.shareButton.isEnabled = state.canSubmit()
    }

    private fun showDiscardDialog() {
        PostCreatedDialog.newBuilder()
            .setOnDismiss { sendGoBack() }
            .show(childFragmentManager)
    }

    private fun renderDescription(state: PostCreation) {
        // Rewrites the field only when the text really differs, since setText puts the cursor back
        // at the start and fires the watcher again while the user types.
        if (state.description != binding.postDescriptionEditText.text?.toString().orEmpty()) {
            binding.postDescriptionEditText.setText(state.description)
        }
    }

    private fun renderPrivacy(state: PostCreation) {
        // Index 1 is the private tab, as in setupTabs. Selecting only on change avoids firing
        // onTabSelected again for the state it just produced.
        val targetIndex = if (state.isPrivate) 1 else 0
        if (binding.tabLayout.selectedTabPosition != targetIndex) {
            binding.tabLayout.getTabAt(targetIndex)?.select()
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            viewModel.getState()
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    renderLoading(state)
                    renderDescription(state)
                    renderSubmitEnabled(state)
                    renderPrivacy(state)
                    // Acts on success or error once per new shareState value, so a Success that is
                    // emitted again after a lifecycle restart shows only one dialog.
                    if (state.shareState != handledShareState) {
                        handledShareState = state.shareState
                        // Right after recreation the first state may carry an old result, so it is
                        // recorded as handled without showing anything.
                        if (!restoringState) {
                            state.shareState?.onSuccess {
                                showDiscardDialog()
                            }?.onError {
                                showErrorSnackbar(binding.root)
                            }
                        }
                    }
                    // Cleared after the first state so later results are shown normally.
                    restoringState = false
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoringState = savedInstanceState != null
        // A missing community sends an empty id to the view model.
        viewModel.setCommunityId(getCommunityArgument()?.id.orEmpty())
    }

    override fun getAnalyticsScreenName(): String {
        return "CreatePostFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
    }

    companion object {
        fun newInstance(community: Community): CreatePostFragment {
            return CreatePostFragment().apply {
                arguments = Bundle().apply {
                    // The key must stay identical to the one getCommunityArgument reads.
                    putParcelable(" FSxdFk9PXOLGrfG", community)
                }
            }
        }
    }
}
