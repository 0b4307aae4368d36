package app.challenge.sync2

import android.content.Context
import app.challenge.data.ValsaRioRepository
import app.challenge.repository.ChallengeRepository
import app.challenge.sync.ProgramsRepository
import app.challenge2.ChallengeTaskStatusLoader
import app.notification.EventBus
import challenges.ChallengeProgressUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope

/** Builds the task use case (task completion and the challenge list sync) and the status loader it reads. */
@Module
@InstallIn(SingletonComponent::class)
object ChallengeSyncModule {

    /** The events it sends outlive the screen, so they are launched on the app-wide scope. */
    @Provides
    fun provideChallengeSync(
        eventBus: EventBus,
        programsRepository: ProgramsRepository,
        challengeRepository: ChallengeRepository,
        valsaRioRepository: ValsaRioRepository,
        challengeProgressUseCase: ChallengeProgressUseCase,
        appScope: CoroutineScope,
        @ApplicationContext context: Context,
    ): ChallengeSync = ChallengeSync(
        eventBus, programsRepository, challengeRepository, valsaRioRepository,
        challengeProgressUseCase, appScope, context,
    )

    @Provides
    fun provideChallengeTaskStatusLoader(repository: ValsaRioRepository): ChallengeTaskStatusLoader =
        ChallengeTaskStatusLoader(repository)
}
