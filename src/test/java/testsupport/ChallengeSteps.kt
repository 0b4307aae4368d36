package testsupport

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.challengelist.ChallengeListFragment
import com.norvolio.wannawell.ui.challenge.join.TaskSelectionActivity
import com.norvolio.wannawell.ui.challenge.passive.PassiveChallengeFragment
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONObject
import java.io.File

/** Steps of the challenge jobs: find a shown text and tap it, read what the stand-in stored. */
object ChallengeSteps {

    /** The shown text view below [root] whose text is [text]; null when none. */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.isShown && root.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The texts shown below [root], in order (for a failure's message). */
    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the first clickable view that holds the shown [text] below [root]. */
    fun tapText(root: View, text: String) {
        var view: View? = runCatching { AppDriver.until { findText(root, text) } }
            .getOrElse { throw AssertionError("\"$text\" not shown; shown: ${texts(root)}") }
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "nothing clickable holds \"$text\"" }.performClick()
        AppDriver.settle(300)
    }

    /** Taps the view [id] in the list row that shows [text] (a row of any RecyclerView below [root]). */
    fun tapInRow(root: View, text: String, id: Int) {
        var row: View = runCatching { AppDriver.until { findText(root, text) } }
            .getOrElse { throw AssertionError("\"$text\" not shown; shown: ${texts(root)}") }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(id).performClick()
        AppDriver.settle(300)
    }

    /** On the main screen: opens the challenges tab, searches [query] and taps the result named [name]. */
    fun searchChallenge(main: MainActivity, query: String, name: String) {
        AppDriver.tab(main, R.id.navigation_challenges)
        val list = AppDriver.until { AppDriver.shown(main) as? ChallengeListFragment }
        val search = list.requireView().findViewById<EditText>(R.id.search_edit_text)
        search.performClick()
        search.setText(query)
        tapText(list.requireView().findViewById(R.id.rv_search_result), name)
    }

    /** On the main screen: finds the challenge [name] by [query], waits for its detail and taps Start there. */
    fun start(main: MainActivity, query: String, name: String) {
        searchChallenge(main, query, name)
        val passive = AppDriver.until { AppDriver.shown(main) as? PassiveChallengeFragment }
        AppDriver.until { passive.view?.findViewById<TextView>(R.id.passive_challenge_title)?.text?.toString() == name }
        AppDriver.click(passive.requireView(), R.id.join_button)
    }

    /** On the task selection: waits until it lists chosen tasks ([count] of them when given) and applies them. */
    fun applySelection(selection: TaskSelectionActivity, count: Int? = null) {
        AppDriver.until { selection.findViewById<RecyclerView>(R.id.rv_recommended).adapter!!.itemCount.let { if (count == null) it > 0 else it == count } }
        AppDriver.click(selection.window.decorView, R.id.button_apply_selection)
    }

    /** The stand-in's stored state. */
    fun state(server: StubServer) = JSONObject(File(server.dataDir, "state.json").readText())

    /** The stand-in's stored record of [email]. */
    fun user(server: StubServer, email: String = "user@example.com"): JSONObject {
        val users = state(server).getJSONArray("users")
        return (0 until users.length()).map { users.getJSONObject(it) }.first { it.optString("email") == email }
    }

    /** The stored progress of [email] on the challenge [id], or null. */
    fun challengeProgress(server: StubServer, id: String, email: String = "user@example.com"): JSONObject? =
        user(server, email).getJSONObject("challengeProgress").optJSONObject(id)

    /** The statuses stored today (any day) for [taskId] in [progress]'s log. */
    fun taskStatuses(progress: JSONObject, taskId: String): List<String> {
        val log = progress.getJSONObject("log")
        return log.keys().asSequence().mapNotNull { log.getJSONObject(it).optJSONObject(taskId)?.optString("status") }.toList()
    }
}
