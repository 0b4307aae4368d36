/*
 * A sealed set of screen states, so a when over them needs no else branch. toString gives short
 * labels such as Success(data=42).
 */
package app.bottomsheet

sealed interface UiState {
    data object LoadingState : UiState {
        override fun toString(): String = "Loading"
    }
    data class SuccessState(val data: Any?) : UiState {
        override fun toString(): String = "Success(data=$data)"
    }
    data class ErrorState(val message: String) : UiState {
        override fun toString(): String = "Error(message=$message)"
    }

    /** The states under the short names their callers use. */
    companion object {
        /**
         * A getter that returns the single LoadingState object each time.
         */
        val Loading: UiState get() = LoadingState
        fun Success(data: Any?): UiState = SuccessState(data)
        fun Error(message: String): UiState = ErrorState(message)
    }
}
