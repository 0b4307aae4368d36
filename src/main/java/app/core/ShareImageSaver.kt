/*
 * Saves a bitmap as a full-quality JPEG in a cache subfolder and returns a FileProvider content
 * URI for sharing; saveBitmap turns both a thrown error and a null URI into a failure.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ShareImageSaver @Inject constructor(@ApplicationContext private val context: Context) {
    fun saveBitmap(bitmap: Bitmap): Result<Uri> {
        val result = createShareImageUri(bitmap)
        return if (result.getOrNull() != null) {
            result.map { it!! }
        } else {
            Result.failure(
                Exception("Failed to save image to cache : ${result.exceptionOrNull()?.message}")
            )
        }
    }

    private fun createShareImageUri(bitmap: Bitmap): Result<Uri?> {
        return runCatching {
            val cacheDir = File(context.cacheDir, "share_article_directory/")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // The millisecond timestamp keeps names distinct across saves; deleteOnExit below
            // schedules removal only for when the process exits normally.
            val file = File(cacheDir, "article_share_${System.currentTimeMillis()}.jpeg")
            FileOutputStream(file).use { out ->
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, false)
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            file.deleteOnExit()
            // The authority must match the provider declared for this package, or getUriForFile
            // throws and the result becomes a failure.
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        }
    }

    companion object
}
