package app.ui2

/**
 * Implemented by a screen that keeps its own record of the health permission. When it is passed to
 * HealthPermissionManager, the manager uses its custom flow and asks isPermissionGranted whether the
 * permission was already settled before.
 */
interface PermissionState {
    fun isPermissionGranted(): Boolean
}
