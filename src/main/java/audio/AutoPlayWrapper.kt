package audio

/** A value handed out once: getContentIfNotHandled gives it the first time, peekContent always. */
open class AutoPlayWrapper<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
