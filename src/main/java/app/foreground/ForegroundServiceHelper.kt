/*
 * Wraps Service.stopForeground(int) so callers on API 24 or later can pass stop flags directly.
 */
package app.foreground

import android.app.Service
import android.os.Build
import androidx.annotation.RequiresApi

object ForegroundServiceHelper {
    @RequiresApi(Build.VERSION_CODES.N)
    fun stopForeground(service: Service, flags: Int) {
        service.stopForeground(flags)
    }
}
