/*
 * Three lifecycle states; ValsaRioDetail allows joining only while Passive.
 */
package app.valsario.detail

sealed class ValsaRioState {
    val isPassive
        get() = this is Passive

    data object Passive : ValsaRioState()
    data object Active : ValsaRioState()
    data object Finished : ValsaRioState()
}
