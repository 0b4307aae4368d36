/*
 * True only for a non-null index within 0..lastIndex, so empty lists always fail.
 */
package app.fragments

fun isValidIndex(index: Int?, list: List<*>): Boolean {
    return index != null && index >= 0 && list.isNotEmpty() && index <= list.lastIndex
}
