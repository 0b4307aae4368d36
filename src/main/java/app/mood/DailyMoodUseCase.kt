/*
 * Applies a chosen mood by fetching matching challenges, then reports the outcome two ways: a
 * MoodSelected event on the shared bus on success, and a success or error UiState on its own
 * channel. Progress reads pass straight through from the repository.
 */
package app.mood

import android.util.Log
import app.bottomsheet.UiState
import app.mood.model.Mood
import app.notification.EventBus
import app.notification.createPublisher
import data.challenge.ChallengeRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class DailyMoodUseCase @Inject constructor(
    private val moodTrackRepository: ChallengeRepository,
    private val eventBus: EventBus

) {
    /**
     * Tagged onto each MoodSelected event; setPublisher replaces it, so set it before applying a
     * mood.
     */
    private var publisher = createPublisher()

    /**
     * With the default capacity, send suspends until a collector of moodEventsFlow takes the
     * state, so applyDailyMood waits for one.
     */
    private val moodEvents = Channel<UiState>()
    val moodEventsFlow = moodEvents.receiveAsFlow()

    suspend fun applyDailyMood(mood: Mood): Result<Boolean> {
        Log.d(TAG, "applyDailyMood: $mood")
        val response = moodTrackRepository.fetchChallenges(mood)

        // Emitted only when the fetch succeeds, so listeners hear only a mood that was applied.
        if (response.isSuccess) {
            eventBus.emitEvent(EventBus.Event.MoodSelected(publisher, mood))
        }
        Log.d(TAG, "applyDailyMood: $response")

        response.onSuccess {
            moodEvents.send(UiState.SuccessState(it))
        }.onFailure { error ->
            moodEvents.send(
                UiState.ErrorState(message = error.message ?: "Unknown error")
            )
        }

        return response
    }

    suspend fun getDailyMood() : Result<UserProgress> {
        Log.d(TAG, "getDailyMood")
        val response =  moodTrackRepository.getUserProgress()
        Log.d(TAG, "getDailyMood: $response")
        return response
    }

    fun setPublisher(publisher: EventBus.Publisher) {
        this.publisher = publisher
    }

    companion object {
        const val TAG = "DailyMoodUseCase"
    }

}
