/*
 * Toggles a ValsaRio through the repository and, on success, broadcasts a ValsaRioToggled event
 * carrying the resulting enabled flag. Starting disables it and finishing enables it, while join
 * and leave delegate to finish and start.
 */
package app.challenge2

import app.challenge.data.ValsaRioRepository
import app.notification.EventBus
import app.notification.createPublisher
import javax.inject.Inject

class ValsaRioUpdater @Inject constructor(
    private val valsaRioRepository: ValsaRioRepository,
    private val eventBus: EventBus,
) {
    private val eventSender: EventBus.Publisher = createPublisher()

    /**
     * Starting maps to disable, so its event reports enabled = false; a failure sends nothing.
     */
    suspend fun startValsaRio(valsaRioId: String): Result<Unit> =
        valsaRioRepository.disableValsaRio(valsaRioId = valsaRioId)
            .onSuccess { eventBus.send(EventBus.Event.ValsaRioToggled(eventSender, valsaRioId, enabled = false)) }

    suspend fun finishValsaRio(valsaRioId: String): Result<Unit> =
        valsaRioRepository.enableValsaRio(valsaRioId = valsaRioId)
            .onSuccess { eventBus.send(EventBus.Event.ValsaRioToggled(eventSender, valsaRioId, enabled = true)) }

    /** Joins the mini challenge, as the detail screen's Join does. */
    suspend fun join(valsaRioId: String): Result<Unit> = finishValsaRio(valsaRioId)

    /** Leaves the mini challenge. */
    suspend fun leave(valsaRioId: String): Result<Unit> = startValsaRio(valsaRioId)
}
