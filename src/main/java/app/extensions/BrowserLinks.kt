package app.extensions

import androidx.fragment.app.Fragment

/** Opens [pageUrl] in the browser from [fragment]; false when no browser could take it. */
fun openUrlInBrowser(fragment: Fragment, pageUrl: String): Boolean = fragment.openUrlInBrowser(pageUrl)
