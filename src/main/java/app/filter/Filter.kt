/*
 * Holds one selectable filter: its id, display name and applied flag.
 */
package app.filter

data class Filter(val id: String, val name: String, val isApplied: Boolean = false)
