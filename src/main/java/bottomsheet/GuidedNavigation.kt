package bottomsheet

import androidx.fragment.app.Fragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation as send

/** Asks the host to open [destination]. */
fun Fragment.sendNavigation(destination: NavDestination) = send(navigate = destination)
