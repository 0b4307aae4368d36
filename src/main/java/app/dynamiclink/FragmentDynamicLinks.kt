/*
 * Each call returns a new delegate, so each property gets its own handler.
 */
package app.dynamiclink

import androidx.fragment.app.Fragment

fun Fragment.dynamicLinks(): DynamicLinkDelegate {
    return DynamicLinkDelegate()
}
