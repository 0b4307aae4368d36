package sharing

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The intents that share a saved image with other apps. */
object ShareIntents {
    private const val IMAGE_TYPE = "image/*"

    /** Opens Instagram's story composer with the image as its background. */
    fun createAppIntent(context: Context, uri: Uri): Intent =
        Intent("com.instagram.share.ADD_TO_STORY")
            .setDataAndType(uri, IMAGE_TYPE)
            .setPackage("com.instagram.android")
            .putExtra("source_application", context.packageName)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    fun configureSendAction(intent: Intent) {
        intent.action = Intent.ACTION_SEND
    }

    fun configureMimeType(intent: Intent) {
        intent.type = IMAGE_TYPE
    }

    fun attachUri(intent: Intent, uri: Uri) {
        intent.putExtra(Intent.EXTRA_STREAM, uri)
    }

    fun grantReadPermission(intent: Intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
