/*
 * Records objects whose code has thrown and, once enable has been called, forwards the throwable.
 * reportCrash adds the target to a weakly keyed set that isCrashed checks, then passes the
 * throwable to b_2.c and c_2 when i_2.p() returns true, and finally hands it to postToMainThread.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import com.facebook.i_2
import java.util.Collections
import java.util.WeakHashMap
import w4.b_2
import w4.c_2

object CrashShield {
    /**
     * Stays false until enable is called, and while false reportCrash returns without recording or
     * forwarding anything.
     */
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun shouldReport(): Boolean = false

    // Weakly held objects whose code has already thrown
    private val crashedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isCrashed(target: Any): Boolean = crashedObjects.contains(target)

    @JvmStatic
    fun reportCrash(throwable: Throwable?, target: Any) {
        if (!enabled) {
            return
        }
        // The target is recorded before anything is forwarded, so isCrashed is already true for
        // it. The weak keys let the target be collected.
        crashedObjects.add(target)

        if (i_2.p()) {
            b_2.c(throwable)
            c_2.a_2.b(throwable, c_2.c_3.CrashShield).g()
        }
        postToMainThread(throwable)
    }

    @JvmStatic
    fun postToMainThread(throwable: Throwable?) {
        if (!shouldReport()) {
            return
        }
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                if (isCrashed(this)) {
                    return
                }
                try {
                    throw RuntimeException(throwable)
                } catch (e: Throwable) {
                    reportCrash(e, this)
                }
            }
        })
    }
}
