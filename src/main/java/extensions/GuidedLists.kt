package extensions

import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical linear layout for the list. */
fun RecyclerView.setLinearLayout() {
    layoutManager = LinearLayoutManager(context)
}

/** [text] followed by what [block] appends. */
fun spannableString(text: String, block: SpannableStringBuilder.() -> Unit): CharSequence =
    SpannableStringBuilder(text).apply(block)
