package share

import android.content.Intent

/** Makes the intent a send action. */
fun Intent.prepareShareAction() {
    action = Intent.ACTION_SEND
}

/** Plain text is what is sent. */
fun Intent.prepareShareType() {
    type = "text/plain"
}

/** The text to send. */
fun Intent.putShareText(text: String) {
    putExtra(Intent.EXTRA_TEXT, text)
}
