package testsupport

import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.media.UserPreferences
import app.preferences.PreferencesRepository
import com.google.firebase.messaging.RemoteMessage
import com.norvolio.wannawell.service.FirebaseMessagingService
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Steps of the background jobs (push, pop-ups, stored state) on top of AppDriver. */
object BackgroundSteps {

    /** The app's own preference store, as the app reads it. */
    fun preferences() = PreferencesRepository(UserPreferences(RuntimeEnvironment.getApplication()))

    /** The stand-in's state as it stored it. */
    fun stored(server: StubServer): JSONObject = JSONObject(File(server.dataDir, "state.json").readText())

    /** The stand-in's record of the user [email]. */
    fun storedUser(server: StubServer, email: String): JSONObject {
        val users = stored(server).getJSONArray("users")
        return (0 until users.length()).map { users.getJSONObject(it) }.single { it.getString("email") == email }
    }

    /**
     * Delivers a push message with [data] to the app's messaging service, as the system does, then taps the
     * notification it shows: returns the activity that tap opens.
     */
    fun pushAndTap(data: Map<String, String>): FragmentActivity {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val tapped = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        val cls = Class.forName(tapped.component!!.className).asSubclass(FragmentActivity::class.java)
        return Robolectric.buildActivity(cls, tapped).setup().get()
    }

    /** The fragments of type [T] that [activity] shows, its screens' own ones included. */
    inline fun <reified T : Fragment> shownIn(activity: FragmentActivity): List<T> =
        all(activity.supportFragmentManager.fragments).filterIsInstance<T>().filter { it.isAdded }

    fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** Lays out [list] at a phone's width and taps the item at [position] (its view [id], or the whole row). */
    fun tapItem(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        list.scrollToPosition(position)
        list.layout(0, 0, 1080, 20000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
        AppDriver.settle(200)
    }

    /** True when a view of [activity]'s window shows [text] (a snackbar's message, say). */
    fun textShown(activity: android.app.Activity, text: String): Boolean {
        fun find(view: View): Boolean = (view is android.widget.TextView && view.text.toString() == text) ||
            (view is android.view.ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) })
        return find(activity.window.decorView)
    }

    /** The private field [name] of [owner] (a library object's inner part the test hands a request to). */
    fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
}
