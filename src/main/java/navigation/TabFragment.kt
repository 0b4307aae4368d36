package navigation

/**
 * The root screen of a main-screen tab.
 */
typealias TabFragment = androidx.fragment.app.Fragment
