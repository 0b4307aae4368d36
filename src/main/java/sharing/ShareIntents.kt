package sharing

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The intents that share a saved image: to Instagram stories, or to any app that takes an image. */
object ShareIntents {
    private const val INSTAGRAM_STORY_ACTION = "com.instagram.share.ADD_TO_STORY"
    private const val IMAGE_MIME_TYPE = "image/*"

    /** An intent that adds [uri] as the background of an Instagram story. */
    fun createAppIntent(context: Context, uri: Uri): Intent =
        Intent(INSTAGRAM_STORY_ACTION).apply {
            setDataAndType(uri, IMAGE_MIME_TYPE)
            putExtra("source_application", context.packageName)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

    fun configureSendAction(intent: Intent) {
        intent.action = Intent.ACTION_SEND
    }

    fun configureMimeType(intent: Intent) {
        intent.type = IMAGE_MIME_TYPE
    }

    fun attachUri(intent: Intent, uri: Uri) {
        intent.putExtra(Intent.EXTRA_STREAM, uri)
    }

    fun grantReadPermission(intent: Intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
