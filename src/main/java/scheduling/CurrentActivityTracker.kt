package scheduling

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the activity in front of the application, from its start (its creation included, as the main screen
 * resumes the queue in onCreate and onStart) until it stops, and hands it to the queue.
 */
class CurrentActivityTracker(application: Application) : AppStateProvider, Application.ActivityLifecycleCallbacks {
    private var front = WeakReference<Activity>(null)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun currentActivity(): Activity? = front.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        front = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        front = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        front = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (front.get() === activity) front = WeakReference(null)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
