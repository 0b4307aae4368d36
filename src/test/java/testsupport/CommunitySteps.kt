package testsupport

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.community.CommunityCategoryFragment
import com.norvolio.wannawell.ui.community.board.CommunityBoardFragment
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** The community's steps as a user takes them, on top of [AppDriver]. */
object CommunitySteps {

    /** [root] and every view below it. */
    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The shown text view below [root] whose text is [text]; null when none. */
    fun text(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** Waits until [root] shows [text], scrolling its lists down meanwhile (a list lays out only the rows in view). */
    fun find(root: View, text: String): TextView = AppDriver.until {
        text(root, text) ?: null.also { views(root).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, it.height / 2) } }
    }

    /** Taps the row (the nearest clickable view) that shows [text], once it shows. */
    fun tapText(root: View, text: String) {
        var view: View = find(root, text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        AppDriver.settle(200)
    }

    /** The view [id] in the row that shows [text]. */
    fun <T : View> inRow(root: View, text: String, id: Int): T {
        var view: View = find(root, text)
        while (view.findViewById<View>(id) == null) view = view.parent as View
        return view.findViewById(id)
    }

    /** Taps the item [title] of the pop-up menu shown last (the report menu of a post or comment). */
    fun tapMenuItem(title: String) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
        val list = AppDriver.until {
            @Suppress("UNCHECKED_CAST")
            (roots.get(instance) as List<View>).flatMap { views(it).toList() }.filterIsInstance<ListView>().lastOrNull { it.isShown }
        }
        val adapter = list.adapter
        val position = (0 until adapter.count).first { (adapter.getItem(it) as MenuItem).title.toString() == title }
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position))
        AppDriver.settle(200)
    }

    /** Taps the community tab and returns its screen, the boards. */
    fun openCommunity(main: MainActivity): CommunityCategoryFragment {
        AppDriver.tab(main, R.id.navigation_community)
        return AppDriver.until { AppDriver.shown(main) as? CommunityCategoryFragment }
    }

    /** From the community tab, taps the board [title] and returns the board's screen. */
    fun openBoard(main: MainActivity, title: String): CommunityBoardFragment {
        tapText(openCommunity(main).requireView(), title)
        return AppDriver.until { AppDriver.shown(main) as? CommunityBoardFragment }
    }

    /** Waits until the main screen shows a fragment of type [T]. */
    inline fun <reified T : Fragment> next(main: MainActivity): T = AppDriver.until { AppDriver.shown(main) as? T }

    /** What the stand-in has stored: the [collection] (posts, comments, reports) of its state. */
    fun stored(server: StubServer, collection: String): List<JSONObject> {
        val list: JSONArray = JSONObject(File(server.dataDir, "state.json").readText()).getJSONArray(collection)
        return (0 until list.length()).map { list.getJSONObject(it) }
    }
}
