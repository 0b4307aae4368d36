/*
 * Shows one directive task in a bottom sheet and lets the user complete it or jump to its linked
 * challenge, article, recipe, recipe type, video or products. The task arrives as a parcelable
 * argument and is handed to the view model in onCreateView. onViewCreated then binds it at once
 * and rebinds on every emission of the view model's flow. bindAll is the single entry point that
 * runs each setup method against the same snapshot. Content clicks log an analytics event, dismiss
 * the sheet, then open the target. The companion Builder packs the arguments and wires the
 * completion callback.
 */
package com.norvolio.wannawell.ui.components.task.detail.directive

import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvolio.wannawell.R
import app.binding.TaskDetailBinding as FragmentDirectiveTaskDetailBottomSheetBinding
import analytics.AnalyticsEvent
import analytics.localizedDeviceName
import analytics.localizedEntityName
import challengenavigation.createChallengeNavigatorFromDetail
import app.challenge.ui.ShapeBuilder
import common.applyTextGradient
import common.cornerSize
import common.createVideoDelegate
import common.openArticle
import common.openVideo
import app.challenge.ui.showRecipeById
import app.challenge.ui.showRecipeTypeDialog
import common.spacing
import common.withAlpha
import common.withBlur
import app.extensions.getColorFromAttr
import app.extensions.hide
import app.extensions.isTrue
import app.extensions.joinWithComma
import app.extensions.load
import app.extensions.openUrlInBrowser
import app.extensions.orFalse
import app.extensions.setVerticalLinear
import navigation.sendNavigation
import app.directive.DirectiveTaskDetail
import app.directive.TextListAdapter
import tlcproduct.Product
import shop.products.ProductAdapter
import videocard.VideoCardBinder
import app.common.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.bottomsheet.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet that shows details of a [DirectiveTaskDetail].
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DirectiveTaskDetailBottomSheet : Hilt_DirectiveTaskDetailBottomSheet(R.layout.fragment_directive_task_detail_bottom_sheet) {

    /**
     * View binding for the sheet layout; every setup method reads its views through this, so they
     * must only run while the view exists.
     */
    private val binding by viewBinding(FragmentDirectiveTaskDetailBottomSheetBinding::bind)

    /**
     * Holds the current task detail and note-editing state; seeded from the arguments in
     * onCreateView and observed in observeTaskDetail.
     */
    private val viewModel: DirectiveTaskDetailViewModel by viewModels()

    /**
     * Video handler passed to each VideoCardBinder created in setupVideo.
     */
    private val videoViewHandler by createVideoDelegate()

    /**
     * Starts as a no-op listener, so pressing complete before any listener is set still logs the
     * event and dismisses the sheet.
     */
    private var onTaskCompleteListener: OnTaskCompleteListener = createEmptyTaskCompleteListener()

    /**
     * Builds challenge destinations for the parent-challenge card; the lambda given here returns
     * true for every pair of arguments.
     */
    private val navigator = createChallengeNavigatorFromDetail(this) { _, _ -> true }

    /**
     * Tapping a product opens its external URL in the browser instead of navigating inside the
     * app.
     */
    private val onProductClick: (String) -> Unit = { productExternalUrl ->
        openUrlInBrowser(productExternalUrl)
    }

    /**
     * Created in setupTlcProducts, which onViewCreated calls before bindAll, because
     * updateTlcProducts submits lists to it.
     */
    private lateinit var tlcProductAdapter: ProductAdapter

    /**
     * Order matters: the product adapter must exist before the first bindAll, and the initial bind
     * from the arguments fills the sheet before the flow's first value arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTlcProducts()
        bindAll(getTaskDetailArgument())
        observeTaskDetail()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Seeds the view model before the view is built, so taskDetailFlow has the task by the
        // time observeTaskDetail collects it.
        getTaskDetailArgument()?.let { viewModel.setTaskDetail(it) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reads the task detail passed in the arguments of this bottom sheet.
     */
    private fun getTaskDetailArgument(): DirectiveTaskDetail? {
        // On API 33 and above the class-typed getParcelable overload is used; older versions fall
        // back to the deprecated untyped call. Both return null when arguments or the key are
        // missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("CSmQO8uc58ICVr6", DirectiveTaskDetail::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable("CSmQO8uc58ICVr6")
        }
    }

    /**
     * Returns an empty string when no origin was passed, so analytics events always get a non-null
     * origin.
     */
    private fun getOrigin(): String = arguments?.getString("fU0o6Uzjc4s0u56").orEmpty()

    private fun setupArticle(taskDetail: DirectiveTaskDetail?) {
        binding.articleCard.apply {
            // The card is shown only when progress is present; otherwise it stays hidden and its
            // click listener is not set.
            isVisible = taskDetail?.progress != null
            taskDetail?.progress?.let { item ->
                binding.articleTitle.text = item.name
                binding.articleDuration.text = getString(R.string.article_duration, item.time)
                binding.articleImage.load(item.thumbnail)

                // Blurred, translucent rounded background sized to the info container
                binding.articleInfoContainerCard.post {
                    // Queued with post so it runs after the current layout pass, when the
                    // container's width and height are known and can size the bitmap. The white
                    // rounded shape is blurred with radius 8 and given 24% alpha.
                    val bgDrawable = ShapeBuilder()
                        .setFillColor(context.getColor(R.color.white))
                        .setCornerSize(
                            cornerSize(resources.getDimension(R.dimen.small_component_radius_V3))
                        )
                        .build()
                        .toBitmap(binding.articleInfoContainerCard.width, binding.articleInfoContainerCard.height)
                        .withBlur(8f)
                        .withAlpha(0.24f)
                    binding.articleInfoContainerCard.background = BitmapDrawable(resources, bgDrawable)
                }

                // Logs the article event before dismissing; getOrigin still reads the arguments
                // after dismiss.
                setOnClickListener {
                    openArticleDetail(taskDetail)
                    dismiss()
                    openArticle(item.id, "Task Complete Popup")
                }
            }
        }
    }

    private fun setupCompleteButton(taskDetail: DirectiveTaskDetail?) {
        // Enabled only when isCompletable is true; a null task or completion state gives false
        // through orFalse.
        binding.completeTaskButton.isEnabled = taskDetail?.completionState?.isCompletable.orFalse()
        // With a null task no listener is attached, and the button keeps whatever listener an
        // earlier bind set.
        if (taskDetail != null) {
            binding.completeTaskButton.setOnClickListener {
                logAnalyticEvent(
                    AnalyticsEvent.TaskCompleted.create(
                        entityName = taskDetail.directiveTask.localizedEntityName,
                        origin = getOrigin(),
                        challengeName = taskDetail.directiveTask.parentChallenge.localizedDeviceName,
                    )
                )
                // The listener receives the same snapshot this bind used, and the sheet closes
                // right after.
                onTaskCompleteListener.onTaskComplete(taskDetail)
                dismiss()
            }
        }
    }

    private fun setupNote(taskDetail: DirectiveTaskDetail?) {
        // Without a note the method returns early, leaving the note view as the previous bind left
        // it.
        val note = taskDetail?.note ?: return

        // The view model's editing flag chooses an editable or read-only note, so a rebind during
        // editing keeps the input open.
        if (viewModel.isEditing()) {
            binding.noteInputView.showEditableNote(note.body)
        } else {
            binding.noteInputView.showReadOnlyNote(note.body)
        }

        // Each edit goes to the view model; the save button asks it to persist the note.
        binding.noteInputView.setOnNoteChangedListener {
            viewModel.updateNote(it)
        }

        binding.noteInputView.setOnSaveClickListener {
            viewModel.saveNote()
        }
    }

    private fun setupParentChallenge(taskDetail: DirectiveTaskDetail?) {
        with(binding.taskParentChallengeCard) {
            // The card is visible only when the task has a category, and that category is the
            // challenge it shows and navigates to.
            isVisible = taskDetail?.category != null
            taskDetail?.category?.let { parentChallenge ->
                setParentChallenge(parentChallenge)
                setOnClickListener {
                    // The destination is built from the category's id and type and tagged with the
                    // popup name. The sheet is dismissed before navigation is sent.
                    val navDestination = navigator.createChallengeDestination(
                        parentChallenge.id,
                        parentChallenge.type
                    )
                        .withTag("Task Complete Popup")
                    dismiss()
                    sendNavigation(navDestination)
                }
            }
        }
    }

    private fun setupRecipe(taskDetail: DirectiveTaskDetail?) {
        // The header and the card share one condition, the presence of a reward, so they are shown
        // and hidden together.
        binding.recipeHeader.isVisible = taskDetail?.reward != null
        binding.recommendedRecipe.root.isVisible = taskDetail?.reward != null
        taskDetail?.reward?.let { taskReward ->
            binding.recommendedRecipe.apply {
                // The badge shows the premium string when isPremium is true and the free string
                // otherwise.
                itemStateBadge.text = if (taskReward.isPremium) {
                    getString(R.string.premium)
                } else {
                    getString(R.string.free)
                }

                itemImage.load(taskReward.image)
                // Goals are joined with commas; a null goal list yields an empty description.
                itemDescription.text = taskReward.goals?.joinWithComma().orEmpty()

                // doOnLayout runs now if the text view is already laid out, otherwise after its
                // next layout. This applies the gradient in the surface text colour to the
                // description.
                itemDescription.doOnLayout {
                    binding.recommendedRecipe.itemDescription.applyTextGradient(
                        binding.root.context.getColorFromAttr(R.attr.colorOnSurface),
                        0
                    )
                }

                name.text = taskReward.name

                // Click order: log the recipe event, dismiss, then show the recipe by id with the
                // popup tag.
                root.setOnClickListener {
                    openRecipeTaskContent(taskDetail)
                    dismiss()
                    showRecipeById(taskReward.id, "Task Complete Popup")
                }
            }
        }
    }

    private fun setupRecipeType(taskDetail: DirectiveTaskDetail?) {
        // Shown only when status is present; the status value is the recipe type rendered in this
        // card.
        binding.recipeTypeHeader.isVisible = taskDetail?.status != null
        binding.recommendedRecipeType.root.isVisible = taskDetail?.status != null
        binding.recommendedRecipeType.apply {
            taskDetail?.status?.let { recipeType ->
                itemStateBadge.hide()
                itemImage.load(recipeType.image)
                name.text = recipeType.name
                root.setOnClickListener {
                    dismiss()
                    showRecipeTypeDialog(recipeType, "Task Complete Popup")
                }
            }
        }
    }

    private fun setupTasks(taskDetail: DirectiveTaskDetail?) {
        // Null steps become an empty list, which hides the list and skips adapter setup.
        val nonNullTaskSteps = taskDetail?.steps.orEmpty()
        binding.rvTaskDirectives.isVisible = nonNullTaskSteps.isNotEmpty()
        if (nonNullTaskSteps.isNotEmpty()) {
            binding.rvTaskDirectives.setVerticalLinear()
            // A new adapter is created on every bind with steps, replacing the previous one.
            binding.rvTaskDirectives.adapter = TextListAdapter().apply {
                submitList(taskDetail?.steps.orEmpty())
            }
            // Adds spacing03 as top spacing between step rows; this runs on every bind with steps.
            binding.rvTaskDirectives.spacing {
                topSpacing = binding.rvTaskDirectives.resources.getDimension(R.dimen.spacing03).toInt()
            }
        }
    }

    private fun setupTitles(taskDetail: DirectiveTaskDetail?) {
        binding.taskTitle.text = taskDetail?.name
        binding.taskDescription.text = taskDetail?.description

        // The warning shows only when isCompleteOnItsDay is true; a null task or state hides it.
        binding.nonCompletableTaskWarning.isVisible = taskDetail?.completionState?.isCompleteOnItsDay.isTrue()
    }

    private fun setupTlcProducts() {
        tlcProductAdapter = ProductAdapter(onProductClick)
        binding.tlcProductRecycler.adapter = tlcProductAdapter
    }

    /**
     * Setup views to show video in [taskDetail] to the user or hide if no video was provided.
     */
    private fun setupVideo(taskDetail: DirectiveTaskDetail?) {
        // Copied to a local so the posted binder and the click listener use the same handler
        // instance.
        val videoHandler = videoViewHandler
        val video = taskDetail?.video
        with(binding.videoSection) {
            // The video section is shown only when the task has a video; a video without a
            // thumbnail still shows, with the image left unset.
            root.isVisible = video != null
            if (video != null) {
                video.thumbnail?.let { videoThumbnail.load(it) }
                val context = root.context
                // The binder is posted to the play button so it runs after the current layout
                // pass, with the section binding, handler and context.
                playButton.post(VideoCardBinder(this, videoHandler, context))
                root.setOnClickListener {
                    // Logs the video event, dismisses, then opens the video captured from this
                    // bind.
                    taskDetail?.let { openVideoDetail(it) }
                    dismiss()
                    openVideo(video)
                }
            }
        }
    }

    /**
     * Applies one task snapshot to every section; it is called once from the arguments and again
     * for each view model emission.
     */
    private fun bindAll(taskDetail: DirectiveTaskDetail?) {
        setupTitles(taskDetail)
        setupParentChallenge(taskDetail)
        setupTasks(taskDetail)
        setupArticle(taskDetail)
        setupNote(taskDetail)
        setupRecipe(taskDetail)
        setupRecipeType(taskDetail)
        setupVideo(taskDetail)
        setupCompleteButton(taskDetail)
        updateTlcProducts(taskDetail?.directiveTask?.tlcProducts)
    }

    private fun createEmptyTaskCompleteListener(): OnTaskCompleteListener = object : OnTaskCompleteListener {
        override fun onTaskComplete(taskDetail: DirectiveTaskDetail) {
        }
    }

    private fun updateTlcProducts(productsList: List<Product?>?) {
        // Null and empty lists both hide the title and the list. Only a non-null list is
        // submitted, so null keeps the adapter's previous items.
        val isListNotEmpty = productsList?.isNotEmpty() == true
        binding.tlcProductTitle.isVisible = isListNotEmpty
        binding.tlcProductRecycler.isVisible = isListNotEmpty
        productsList?.let { tlcProductAdapter.submitList(it) }
    }

    /**
     * Builds the article variant of the content-click event from the task's entity name, the
     * origin and the parent challenge's device name.
     */
    private fun openArticleDetail(taskDetail: DirectiveTaskDetail) {
        logAnalyticEvent(
            AnalyticsEvent.TaskDirectiveContentClicked.createForArticle(
                entityName = taskDetail.directiveTask.localizedEntityName,
                origin = getOrigin(),
                challengeName = taskDetail.directiveTask.parentChallenge.localizedDeviceName
            )
        )
    }

    /**
     * Same fields as the article event, using the recipe variant.
     */
    private fun openRecipeTaskContent(taskDetail: DirectiveTaskDetail) {
        logAnalyticEvent(
            AnalyticsEvent.TaskDirectiveContentClicked.createForRecipe(
                entityName = taskDetail.directiveTask.localizedEntityName,
                origin = getOrigin(),
                challengeName = taskDetail.directiveTask.parentChallenge.localizedDeviceName
            )
        )
    }

    /**
     * Same fields as the article event, using the video variant.
     */
    private fun openVideoDetail(taskDetail: DirectiveTaskDetail) {
        logAnalyticEvent(
            AnalyticsEvent.TaskDirectiveContentClicked.createForVideo(
                entityName = taskDetail.directiveTask.localizedEntityName,
                origin = getOrigin(),
                challengeName = taskDetail.directiveTask.parentChallenge.localizedDeviceName
            )
        )
    }

    private fun observeTaskDetail() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED.
        // collectLatest cancels an unfinished bind when a newer task detail arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.taskDetailFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { bindAll(it) }
        }
    }

    /**
     * A ratio of 1.0 is passed to the base sheet as the height ratio.
     */
    override fun getSheetHeightRatio() = 1.0

    override fun getDialogPeekHeight(): Int? = 4

    /**
     * Returning false opts out of the base class's expanded-state handling.
     */
    override val shouldApplyExpandedState: Boolean
        get() = false

    /**
     * The Builder sets this from build; callers can also replace the listener later.
     */
    fun setOnTaskCompleteListener(listener: OnTaskCompleteListener) {
        onTaskCompleteListener = listener
    }

    companion object {
        /**
         * Wraps a new instance with a fresh Bundle filled by argsEditor, so every argument goes
         * through one place.
         */
        private fun newInstance(argsEditor: Bundle.() -> Unit): DirectiveTaskDetailBottomSheet {
            return DirectiveTaskDetailBottomSheet().apply {
                arguments = Bundle().apply(argsEditor)
            }
        }

        fun builder(directiveTaskDetail: DirectiveTaskDetail, origin: String): Builder =
            Builder(directiveTaskDetail, origin)

        /**
         * Collects the task, the origin and an optional completion callback; build packs the first
         * two into arguments under the keys that getTaskDetailArgument and getOrigin read.
         */
        class Builder(
            private val directiveTaskDetail: DirectiveTaskDetail,
            private val origin: String,
        ) {
            private var onTaskCompleteClicked: ((BottomSheetDialogFragment, task: DirectiveTaskDetail) -> Unit)? =
                null

            // Returns the builder so the call can be chained before build.
            fun onTaskCompleteClicked(onTaskCompleteClicked: (dialog: BottomSheetDialogFragment, task: DirectiveTaskDetail) -> Unit): Builder {
                this.onTaskCompleteClicked = onTaskCompleteClicked
                return this
            }

            fun build(): DirectiveTaskDetailBottomSheet {
                return newInstance {
                    putParcelable("CSmQO8uc58ICVr6", directiveTaskDetail)
                    putString("fU0o6Uzjc4s0u56", origin)
                }.apply {
                    // Captures the sheet so the callback gets the dialog that raised it along with
                    // the task. If no callback was given, invoke is skipped and completing only
                    // logs and dismisses.
                    val bottomSheet: BottomSheetDialogFragment = this
                    setOnTaskCompleteListener { task ->
                        onTaskCompleteClicked?.invoke(bottomSheet, task)
                    }
                }
            }
        }
    }

    /**
     * A fun interface, so callers and the Builder can pass a lambda.
     */
    fun interface OnTaskCompleteListener {
        fun onTaskComplete(taskDetail: DirectiveTaskDetail)
    }
}
