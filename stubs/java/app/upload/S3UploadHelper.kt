// Stand-in for the app's S3 upload of profile photos: the storage bucket and its credentials
// can't be had, so the file is kept in the app's own files directory and its file URI is returned
// as the uploaded URL (which ProfileRepositoryImpl then saves with EditProfilePhoto).
package app.upload

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

class S3UploadHelper @Inject constructor(@ApplicationContext private val context: Context) {

    /** Stores [file] (under [key], or its own name) and returns the URL it can be read from. */
    suspend fun upload(file: File, key: String?): String {
        val dir = File(context.filesDir, "uploads").apply { mkdirs() }
        val target = File(dir, key ?: "${System.currentTimeMillis()}-${file.name}")
        file.copyTo(target, overwrite = true)
        return target.toURI().toString()
    }
}
