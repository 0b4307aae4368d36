/*
 * Resets the user's local state in a fixed order: emits a home event on the bus, clears stored
 * user data and app state, empties the notes database, and then logs out purchases.
 */
package app.profile

import app.common.AppState
import app.profile3.UserLocalDataSource
import app.notification.EventBus
import javax.inject.Inject

class ResetUserDataUseCase @Inject constructor(
    private val clearNotesUseCase: ClearDatabaseUseCase,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val userLocalDataSource: UserLocalDataSource,
    private val eventBus: EventBus
) {

    suspend fun resetUserData() {
        eventBus.emit(EventBus.Event.HomeOpened())
        userLocalDataSource.clear()
        AppState.reset()
        clearNotesUseCase.clearDatabase()

        userPremiumUseCase.logOutPurchases()
    }
}
