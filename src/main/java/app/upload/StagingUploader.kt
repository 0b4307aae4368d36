/*
 * Builds Facebook Graph API POST requests that upload an image to the current user's staging
 * resources, sending a single "file" parameter labelled image/png. newImageUpload dispatches on
 * the Uri scheme: file Uris go through newFileUpload, which opens the file read-only, and content
 * Uris are wrapped directly. The request is only built here; the caller executes it.
 */
package app.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import app.facebook.UriUtility
import app.network.HttpMethod
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import java.io.File
import java.io.FileNotFoundException

object StagingUploader {

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun newImageUpload(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // A file Uri with a null path fails the first branch and then the content check, so it
        // reaches the exception.
        val uriPath = imageUri.path

        if (UriUtility.isFileUri(imageUri) && uriPath != null) {
            val file = File(uriPath)
            return newFileUpload(accessToken, file, callback)
        } else if (UriUtility.isContentUri(imageUri)) {
            val params = Bundle(1)

            // The content Uri is passed unopened, so it is resolved only when the request is sent.
            params.putParcelable("file", GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png"))
            return GraphRequest(accessToken, "me/staging_resources", params, HttpMethod.POST, callback)
        }

        // Reached for any scheme other than file or content.
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun newFileUpload(
        accessToken: AccessToken?,
        file: File,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // Throws FileNotFoundException when the file cannot be opened, hence the @Throws on both
        // methods.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val params = Bundle(1)

        params.putParcelable("file", GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png"))
        return GraphRequest(accessToken, "me/staging_resources", params, HttpMethod.POST, callback)
    }
}
