package common

import android.widget.TextView
import app.common.setHtmlTextSuspend

/** Sets the HTML text, coloured with colorId when it is given. */
suspend fun TextView.setHtmlText(htmlText: String, colorId: Int?) = setHtmlTextSuspend(htmlText, colorId)
