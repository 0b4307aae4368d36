/*
 * Starts another activity through an explicit intent from this one, and gives a list a vertical
 * linear layout.
 */
package extensions

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Opens the given activity. */
fun Activity.navigate(activityClass: Class<out Activity>) {
    startActivity(Intent(this, activityClass))
}

/** A vertical list. */
fun RecyclerView.setLinear() {
    layoutManager = LinearLayoutManager(context)
}
