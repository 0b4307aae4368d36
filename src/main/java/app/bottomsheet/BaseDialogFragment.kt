package app.bottomsheet

import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets: a material BottomSheetDialogFragment, optionally with a layout. */
abstract class BaseDialogFragment : BottomSheetDialogFragment {

    constructor() : super()

    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)
}
