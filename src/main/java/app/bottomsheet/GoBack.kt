/*
 * It is Serializable so that bundleOf can place it in a navigation result bundle.
 */
package app.bottomsheet

import java.io.Serializable

data class GoBack(val tabIndex: Int? = null) : Serializable
