/*
 * Reasons joining can fail; the count-limit case is the only one defined.
 */
package app.valsario.detail

sealed class ValsaRioError {
    data object UpperLimitReachedError : ValsaRioError()
}
