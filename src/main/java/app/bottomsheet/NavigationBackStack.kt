package app.bottomsheet

import androidx.fragment.app.Fragment

/**
 * Opens [destination] from a detail link: with goBack the new screen goes on the back stack, as
 * every navigation of the main host does, so going back returns to the screen that opened it.
 */
internal fun Fragment.sendNavigation(destination: NavDestination, @Suppress("UNUSED_PARAMETER") goBack: Boolean) =
    sendNavigation(navigate = destination)

/** Goes back from [fragment], as the detail screens call it. */
@JvmName("sendGoBackFrom")
fun sendGoBack(fragment: Fragment) = fragment.sendGoBack()
