package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Steps of the program, serial and premium tests: finding and tapping what a user sees, reading what the stand-in stored. */
object ProgramSteps {

    /** [root] and every view below it. */
    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The shown text view below [root] whose text is one of [texts], or null. */
    fun textView(root: View, vararg texts: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().trim() in texts }

    /** The text view of [texts] below [root], swiping the shown lists below it through their items to find it. */
    fun find(root: View, vararg texts: String): TextView? {
        textView(root, *texts)?.let { return it }
        for (list in views(root).filterIsInstance<RecyclerView>().filter { it.isShown }.toList()) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                textView(root, *texts)?.let { return it }
            }
        }
        return null
    }

    /** Taps the nearest clickable view around the text [texts] below [root], as a finger on that text does. */
    fun tapText(root: View, vararg texts: String) {
        var view: View? = try {
            AppDriver.until { find(root, *texts) }
        } catch (e: AssertionError) {
            throw AssertionError("no ${texts.toList()} in ${texts(root)}", e)
        }
        while (view != null && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "nothing clickable around ${texts.toList()}" }.performClick()
        AppDriver.settle(200)
    }

    /** [AppDriver.until], failing with the texts shown below [root] and the ids of its shown views. */
    fun <T> until(root: View, check: () -> T?): T = try {
        AppDriver.until(check = check)
    } catch (e: AssertionError) {
        val ids = views(root).filter { it.isShown && it.id != View.NO_ID }.mapNotNull { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() }
        throw AssertionError("not reached; texts ${texts(root)}; views ${ids.toList()}", e)
    }

    /** The texts shown below [root], for failure messages. */
    fun texts(root: View): List<String> =
        views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }.toList()

    /** The stand-in's stored state. */
    fun state(server: StubServer): JSONObject =
        File(server.dataDir, "state.json").takeIf { it.isFile }?.let { JSONObject(it.readText()) } ?: JSONObject()

    /** The stored account of [email]. */
    fun user(server: StubServer, email: String = "user@example.com"): JSONObject {
        val users = state(server).optJSONArray("users") ?: return JSONObject()
        return (0 until users.length()).map { users.getJSONObject(it) }.firstOrNull { it.optString("email") == email } ?: JSONObject()
    }
}
