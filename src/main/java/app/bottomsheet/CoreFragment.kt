package app.bottomsheet

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Root of the app's fragments (BaseFragment builds on it), optionally with a layout. */
abstract class CoreFragment : Fragment {

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)
}
