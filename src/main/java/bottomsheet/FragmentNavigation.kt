package bottomsheet

import androidx.fragment.app.Fragment
import app.bottomsheet.passthroughChildrenNavigation as passthrough
import app.bottomsheet.sendGoBack as goBack

/** The navigation helpers of app.bottomsheet, under the package the detail screens import. */
fun Fragment.passthroughChildrenNavigation() = passthrough()

fun Fragment.sendGoBack() = goBack()
