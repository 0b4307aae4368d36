package navigation

import androidx.fragment.app.Fragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation as send

/** Sends [destination] to the host's navigator, as the task detail sheets open other screens. */
fun Fragment.sendNavigation(destination: NavDestination) = send(navigate = destination)
