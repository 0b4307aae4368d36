package app.challenge2

import app.challenge4.Challenge
import app.entitlements.ChallengeTypeComparator
import challenges.GoalChallenges
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The orders of the challenge list: goal sections, and the challenges within one. */
@Module
@InstallIn(SingletonComponent::class)
object ChallengeListModule {

    /** The corporate goal's section first, the others by goal name. */
    @Provides
    fun provideSectionComparator(): Comparator<@JvmSuppressWildcards GoalChallenges> = GoalChallengeComparator()

    /** The challenges of a section in the order of their kind. */
    @Provides
    fun provideChallengeComparator(): Comparator<@JvmSuppressWildcards Challenge> {
        val byType = ChallengeTypeComparator()
        return Comparator { first, second -> byType.compare(first, second) }
    }

    /** The challenges of all kinds with their states resolved (the saved-challenges list). */
    @Provides
    fun provideChallengeListUseCase(
        repository: app.challenge.repository.ChallengeRepository,
        resolver: ProgramChallengeResolver,
    ): ChallengeListUseCase = ChallengeListUseCase(repository, resolver)

    /** Saves or unsaves a challenge (the detail screens' favourite toggle). */
    @Provides
    fun provideChallengeStarter(
        repository: app.challenge.repository.ChallengeRepository,
        eventBus: app.notification.EventBus,
    ): ChallengeStarter = ChallengeStarter(repository, eventBus)
}
