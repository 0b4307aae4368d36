package app.valsario.detail

/**
 * Returned by getJoinStatus whenever joinableByCountLimit is false.
 */
sealed class ValsaRioError {
    data object UpperLimitReachedError : ValsaRioError()

    /** The name the detail screen matches the limit error under. */
    companion object {
        val UpperLimitReached: ValsaRioError get() = UpperLimitReachedError
    }
}
