/*
 * Wraps the injected Room database so callers can clear its notes with one suspend call.
 */
package app.profile

import com.norvolio.wannawell.data.local.room.WannawellDatabase
import javax.inject.Inject

class ClearDatabaseUseCase @Inject constructor(
    private val database: WannawellDatabase,
) {

    suspend fun clearDatabase() {
        database.clearNotes()
    }
}
