/*
 * Base for bottom sheet dialog fragments that set the sheet's height, peek height and collapse
 * behaviour when the dialog is shown, and swap in a top-shaped background once the sheet is fully
 * expanded. Subclasses tune this by overriding the open properties and hooks, and get slide and
 * state changes forwarded from a behaviour callback. Creating the dialog attaches both the show
 * listener and the callback. Analytics logging and purchase acknowledgement go through a view
 * model scoped to the hosting activity.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import analytics.AnalyticsEvent
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import app.premium.PurchasedProduct
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.norvolio.wannawell.R
import com.norvolio.wannawell.base.BaseViewModel
import app.extensions.getScreenHeightPx
import premium.PurchasableContentHandler

abstract class BaseBottomSheetDialogFragment : BaseDialogFragment, PurchasableContentHandler.PurchaseListener {

    /**
     * Created from the activity's store and factory, so this fragment shares one BaseViewModel
     * instance with the activity and its other fragments.
     */
    private val viewModel by createViewModelLazy(BaseViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelCreationExtras }) { requireActivity().defaultViewModelProviderFactory }

    constructor() : super()

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    protected open val skipCollapsed get() = false
    open fun shouldSkipCollapsed() = skipCollapsed

    protected open val requestNoTitle get() = false

    /**
     * When true, the sheet's layout height is forced to the calculated height; otherwise that
     * height only caps the sheet.
     */
    protected open val matchParentHeight get() = false
    open fun shouldMatchParentHeight() = matchParentHeight

    open fun getSheetHeightRatio() = DIALOG_HEIGHT_RATIO

    /**
     * Null leaves the behaviour's default peek height unchanged.
     */
    open fun getDialogPeekHeight(): Int? = null

    protected open fun onSlide(bottomSheet: View, slideOffset: Float) {}

    protected open fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onProductPurchased(purchasedProduct: PurchasedProduct) {
        // Runs the interface's default handling before the view model acknowledges the purchase.
        super<PurchasableContentHandler.PurchaseListener>.onProductPurchased(purchasedProduct)
        viewModel.acknowledgePurchase(purchasedProduct)
    }

    /**
     * Lets subclasses keep the original background when the sheet expands.
     */
    protected open val shouldApplyExpandedState get() = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState).also(::attachShowListener)

        setupBottomSheetCallback(dialog)

        // Window features have to be requested before the dialog's content is set, so this is done
        // while the dialog is created.
        if (requestNoTitle) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    fun logAnalyticEvent(analyticEvent: AnalyticsEvent) {
        viewModel.logEvent(analyticEvent)
    }

    private fun attachShowListener(dialog: Dialog) {
        dialog.setOnShowListener { di -> onDialogShow(di) }
    }

    /**
     * Dialogs that are not BottomSheetDialog get no callback, so the slide and state hooks never
     * fire for them.
     */
    private fun setupBottomSheetCallback(dialog: Dialog) {
        (dialog as? BottomSheetDialog)
            ?.behavior
            ?.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        this@BaseBottomSheetDialogFragment.onSlide(bottomSheet, slideOffset)
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Only the expanded state triggers the reshape; collapsing again does not
                        // restore the earlier background.
                        if (shouldApplyExpandedState && newState == BottomSheetBehavior.STATE_EXPANDED) {
                            applyExpandedShape(bottomSheet)
                        }
                        this@BaseBottomSheetDialogFragment.onStateChanged(bottomSheet, newState)
                    }
                },
            )
    }

    private fun applyExpandedShape(bottomSheet: View) {
        ViewCompat.setBackground(bottomSheet, createShapeDrawable(bottomSheet))
    }

    private fun onDialogShow(dialog: DialogInterface) {
        // Any exception while sizing the sheet is swallowed, leaving the dialog with its default
        // sizing.
        runCatching {
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheetView = findBottomSheetView(bottomSheetDialog) ?: return@runCatching

            bottomSheetDialog?.let { sheet ->
                applyLayoutHeight(sheet, bottomSheetView)
                applyPeekHeight(bottomSheetView)
                setupExpandedBehavior(sheet)
            }
        }
    }

    private fun applyLayoutHeight(
        sheet: BottomSheetDialog,
        bottomSheetView: View,
    ) {
        val behavior = BottomSheetBehavior.from(bottomSheetView)
        val layoutParams = bottomSheetView.layoutParams
        // For example, a 2000 px screen with the default ratio gives 1800.
        val calculatedHeight = calcSheetHeight(sheet)
        bottomSheetView.layoutParams = layoutParams
        if (shouldMatchParentHeight()) layoutParams.height = calculatedHeight
        // The max height applies in both modes, so a sheet never grows past the calculated height.
        behavior.setMaxHeight(calculatedHeight)
    }

    private fun applyPeekHeight(bottomSheetView: View) {
        getDialogPeekHeight()?.let { peekHeight ->
            BottomSheetBehavior.from(bottomSheetView).setPeekHeight(peekHeight)
        }
    }

    private fun setupExpandedBehavior(sheet: BottomSheetDialog) {
        // When true, dragging down from expanded hides the sheet instead of stopping at the peek
        // height.
        sheet.behavior.setSkipCollapsed(shouldSkipCollapsed())
    }

    /**
     * Truncates toward zero, so 1999 px times 0.9 (1799.1) becomes 1799.
     */
    private fun calcSheetHeight(sheet: BottomSheetDialog) = (sheet.context.getScreenHeightPx() * getSheetHeightRatio()).toInt()

    /**
     * Looks up the Material library's own sheet container inside the dialog, or null if it is
     * absent.
     */
    private fun findBottomSheetView(sheet: BottomSheetDialog?) = sheet?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

    // Copies the styling of the current background onto a drawable built from the given shape appearance.
    private fun MaterialShapeDrawable.copyWith(appearance: ShapeAppearanceModel) = MaterialShapeDrawable(appearance).apply {
        // Needed so the elevation copied next produces the correct overlay tint for this context.
        initializeElevationOverlay(requireContext())

        setElevation(this@copyWith.getElevation())

        setTintList(this@copyWith.getTintList())

        setFillColor(this@copyWith.getFillColor())

        setStrokeWidth(this@copyWith.getStrokeWidth())

        setStrokeColor(this@copyWith.getStrokeColor())
    }

    /**
     * Requires the sheet's background to be a MaterialShapeDrawable; any other background throws a
     * ClassCastException.
     */
    private fun createShapeDrawable(view: View) = buildDefaultShape().let { defaultShape -> (view.background as MaterialShapeDrawable).copyWith(defaultShape) }

    /**
     * No default style attribute is passed, so the shape comes only from the given shape
     * appearance style.
     */
    private fun buildDefaultShape() = ShapeAppearanceModel.builder(requireContext(), 0, R.style.ShapeAppearance_App_V3_LargeComponent_Top).build()

    companion object {
        // Fraction of the screen height used as the sheet's maximum height.
        private const val DIALOG_HEIGHT_RATIO = 0.9
    }
}
