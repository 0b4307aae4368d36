package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.animation.TransitionAnimation
import app.bottomsheet.NavDestination
import com.norvolio.wannawell.MainActivity
import org.json.JSONObject
import java.io.File

/** Steps of the main screen's tests (the host part): rows, texts, navigation requests and the stand-in's state. */
object MainSteps {

    /** Sends [destination] to the main screen as a screen's sendNavigation does. */
    fun send(main: MainActivity, destination: NavDestination) {
        main.supportFragmentManager.setFragmentResult(
            "NAVIGATION_NOTIF_KEY",
            bundleOf("NAVIGATION_PAIR_KEY" to (destination to TransitionAnimation.RIGHT_TO_LEFT), "SHOULD_HIDE_KEYBOARD" to false),
        )
        AppDriver.settle(300)
    }

    /** Scrolls [list] to [position] and taps the row there (its first view that takes taps). */
    fun tapRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        val holder = AppDriver.until { list.findViewHolderForAdapterPosition(position) }
        clickable(holder.itemView)!!.performClick()
        AppDriver.settle(300)
    }

    /** The view under [root] showing [text], or null. */
    fun findText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /** [view] or its nearest parent/first child that has a click listener. */
    fun clickable(view: View): View? {
        var v: View? = view
        while (v != null) {
            if (v.hasOnClickListeners()) return v
            v = v.parent as? View
        }
        return firstClickable(view)
    }

    private fun firstClickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstClickable(view.getChildAt(it)) }
        else -> null
    }

    /** The stand-in's stored record of [userId]. */
    fun storedUser(server: StubServer, userId: String = "u1"): JSONObject {
        val users = JSONObject(File(server.dataDir, "state.json").readText()).getJSONArray("users")
        return (0 until users.length()).map { users.getJSONObject(it) }.first { it.getString("id") == userId }
    }
}
