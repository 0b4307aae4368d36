package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.ui.library.LibraryListFragment
import org.json.JSONObject
import java.io.File

/** Steps of the library's tests: the library tab, rows found by their text, and what the stand-in stored. */
object LibrarySteps {

    /** Taps the library tab and returns its screen, the Articles / Recipes container. */
    fun openLibrary(main: MainActivity): LibraryListFragment {
        AppDriver.tab(main, R.id.navigation_article)
        return AppDriver.until { AppDriver.shown(main) as? LibraryListFragment }
    }

    /** Taps the container's tab [position] (0 Articles, 1 Recipes) and returns the page it shows. */
    fun page(library: LibraryListFragment, position: Int): Fragment {
        library.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.view.performClick()
        return AppDriver.until {
            library.childFragmentManager.fragments.firstOrNull { it.tag == "f$position" && it.isResumed && it.view != null }
        }
    }

    /** The shown text view below [root] whose text is [text], or null. */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text?.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The texts shown below [root], for a failure's message. */
    fun texts(root: View): List<String> =
        if (root is TextView) listOfNotNull(root.text?.toString()?.takeIf { root.isShown && it.isNotBlank() })
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /** Scrolls each list below [root] on by a step, back to its start from its end, as a user looking for a row does. */
    private fun scrollLists(root: View) {
        if (root is RecyclerView) {
            if (root.canScrollVertically(1)) root.scrollBy(0, root.height / 2)
            else if (root.canScrollHorizontally(1)) root.scrollBy(root.width / 2, 0)
            else root.scrollToPosition(0)
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) scrollLists(root.getChildAt(i))
    }

    /** Waits until [text] shows below [root], scrolling its lists on; a timeout names the texts shown instead. */
    fun waitText(root: View, text: String): TextView = try {
        AppDriver.until { findText(root, text) ?: null.also { scrollLists(root) } }
    } catch (e: AssertionError) {
        throw AssertionError("\"$text\" not shown; shown: ${texts(root)}")
    }

    /** Waits for [text] below [root] and taps the row (the nearest view with a click listener) that holds it. */
    fun tapText(root: View, text: String) {
        var view: View = waitText(root, text)
        while (!view.hasOnClickListeners()) view = view.parent as? View ?: error("no clickable row holds \"$text\"")
        view.performClick()
        AppDriver.settle(200)
    }

    /** The signed-in seed user Ada as the stand-in stored her. */
    fun storedUser(server: StubServer, email: String = "user@example.com"): JSONObject {
        val users = JSONObject(File(server.dataDir, "state.json").readText()).getJSONArray("users")
        return (0 until users.length()).map { users.getJSONObject(it) }.first { it.optString("email") == email }
    }

    /** Ids in the JSON array [array]. */
    fun ids(array: org.json.JSONArray): List<String> = (0 until array.length()).map { array.getString(it) }

    /** Closes the app's Room database, so the next test's app opens its own. */
    fun forgetDatabase() {
        val field = WannawellDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as WannawellDatabase?)?.close()
        field.set(null, null)
    }
}
