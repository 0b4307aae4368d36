package navigation

import androidx.fragment.app.Fragment
import app.bottomsheet.NavDestination
import app.bottomsheet.passthroughChildrenNavigation as passthrough
import app.bottomsheet.sendGoBack as goBack
import app.bottomsheet.sendNavigation as send

/** The navigation helpers of app.bottomsheet, under the names the program screens use. */
fun Fragment.passthroughChildrenNavigation() = passthrough()

fun Fragment.autoPassthroughChildrenNavigation() = passthrough()

fun Fragment.sendGoBack() = goBack()

fun Fragment.navigateBack() = goBack()

fun Fragment.navigate(destination: NavDestination) = send(navigate = destination)
