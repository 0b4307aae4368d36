/*
 * Success carries a value as data, Loading carries nothing, and Error carries a message plus
 * optional data.
 */
package ui.shared.state

sealed class ViewState<out T>(val data: T? = null, val message: String? = null) {
    class Success<out T>(val value: T) : ViewState<T>(data = value)
    class Loading : ViewState<Nothing>()
    class Error<out T>(message: String?, data: T? = null) : ViewState<T>(data = data, message = message)
}
