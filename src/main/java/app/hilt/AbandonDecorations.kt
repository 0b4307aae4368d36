package app.hilt

import androidx.recyclerview.widget.RecyclerView
import app.challenge.ui.ItemDecorationUtils
import app.challenge.ui.LinearSpacingDecoration
import app.challenge.ui.linearSpacing

/** Sets the list's linear spacing from [builder], as ItemDecorationUtils.setSpacingDecoration(list) { it... }. */
fun ItemDecorationUtils.setSpacingDecoration(
    recyclerView: RecyclerView,
    builder: (LinearSpacingDecoration.Builder) -> Unit,
) = recyclerView.linearSpacing { builder(this) }
