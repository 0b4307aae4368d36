/*
 * Uploads a profile photo through the remote API and, on success, sends the returned URL over the
 * event bus as a link event; the caller gets the same Result back either way.
 */
package app.profile

import app.network2.RemoteApi
import app.notification.EventBus
import app.notification.createPublisher
import java.io.File
import javax.inject.Inject

class UploadProfilePictureUseCase @Inject constructor(
    private val profileRepository: RemoteApi,
    private val eventBus: EventBus,
) {

    /**
     * Created once per instance and passed as the publisher with each emitted link event.
     */
    private val eventSink = createPublisher()

    suspend fun uploadProfilePicture(file: File): Result<String> {
        val result = profileRepository.uploadProfilePhoto(file)
        if (result.isSuccess) {
            val url = result.getOrThrow()
            eventBus.emit(
                EventBus.Event.LinkOpened(
                    publisher = eventSink,
                    url = url,
                )
            )
        }
        return result
    }
}
