package common

import android.widget.TextView
import app.common.setHtmlTextSuspend

/** How many mini challenges a user may follow at once. */
const val MAX_TOTAL_MINI_CHALLENGES_ALLOWED = 7

/** Shows [htmlText] as formatted HTML. */
suspend fun TextView.setHtmlText(htmlText: String) = setHtmlTextSuspend(htmlText)
