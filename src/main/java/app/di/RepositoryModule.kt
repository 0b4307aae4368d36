/*
 * Wires repository and use-case singletons. GraphqlClient backs PreferenceSyncer and
 * SettingsService, and the shared PreferencesRepository feeds AdultStatusUpdater,
 * OnboardingChecker and UserProfileSync. ChallengeRepository reaches both ProgramChallengeResolver
 * and GoalsLoader. Provider names often differ from the types they return, so a binding is matched
 * by its return type, not by the function name.
 */
package app.di

import android.content.Context
import app.challenge.data.ValsaRioRepository
import app.challenge.repository.ChallengeRepository
import app.challenge.sync.ProgramsRepository
import app.challenge2.ProgramChallengeResolver
import app.core.AdultStatusUpdater
import app.core.ChallengeLoader
import app.core.GoalsLoader
import app.core.MoodWeekLoader
import app.core.OnboardingChecker
import app.core.ShareImageSaver
import app.core.UserProfileSync
import app.flow.SettingsService
import app.flow.SuspendStateSource
import app.guided.SolraRexRepository
import app.selvolia.GetSolraRexPriceUseCase
import app.selvolia.PurchaseManager
import app.initialization.PreferenceSyncer
import app.media.UserPreferences
import app.network.GraphqlClient
import app.network3.AuthenticationRepository
import app.paging2.RecipeRepository
import app.preferences.PreferencesRepository
import app.profile.ProfileViewModel2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import data.challenge.ChallengeApi
import javax.inject.Singleton
import quiz.OnboardingRepository

/** Registers repository dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Takes UserPreferences itself, not the PreferencesRepository wrapper the other providers here
     * use.
     */
    @Provides
    @Singleton
    fun provideWannaWellRepository(
        wannaWellAPI: GraphqlClient,
        wannawellPreferences: UserPreferences
    ): PreferenceSyncer {
        return PreferenceSyncer(wannaWellAPI, wannawellPreferences)
    }

    /**
     * The SuspendStateSource here is the SettingsService bound just below, so this updater reads
     * through the GraphQL client.
     */
    @Provides
    @Singleton
    fun provideUserProfileRepository(
        userProfileInformationHandler: PreferencesRepository,
        childWarningRepository: SuspendStateSource,
    ): AdultStatusUpdater {
        return AdultStatusUpdater(userProfileInformationHandler, childWarningRepository)
    }

    @Provides
    @Singleton
    fun provideChildWarningRepository(webService: GraphqlClient): SuspendStateSource {
        return SettingsService(webService)
    }

    /**
     * The arguments are named, so their order here need not follow the resolver's constructor.
     */
    @Provides
    @Singleton
    fun provideChallengeManager(
        challengeRepository: ChallengeRepository,
        userProfileUseCase: ProfileViewModel2,
        programsRepository: ProgramsRepository,
        valsaRioRepository: ValsaRioRepository
    ): ProgramChallengeResolver {

        return ProgramChallengeResolver(
            challengeRepository = challengeRepository,
            programsRepository = programsRepository,
            userProfileUseCase = userProfileUseCase,
            valsaRioRepository = valsaRioRepository
        )
    }

    @Provides
    @Singleton
    fun provideChallengeNotifier(
        @ApplicationContext context: Context,
        challengeRepository: ChallengeRepository,
    ): GoalsLoader {
        return GoalsLoader(context, challengeRepository)
    }

    @Provides
    @Singleton
    fun provideOnboardingProgress(
        userProfileInformationHandler: PreferencesRepository,
        onboardingRepository: OnboardingRepository
    ): OnboardingChecker {
        return OnboardingChecker(userProfileInformationHandler, onboardingRepository)
    }

    /**
     * It takes no dependencies; the one instance is created on first injection.
     */
    @Singleton
    @Provides
    fun provideSolraRexStore(
    ): GetSolraRexPriceUseCase {
        return GetSolraRexPriceUseCase()
    }

    @Singleton
    @Provides
    fun provideJournalUseCase(
        repository: RecipeRepository
    ):ChallengeLoader{
        return ChallengeLoader(repository = repository)
    }

    @Provides
    @Singleton
    fun provideMoodUseCase(
        moodTracker: ChallengeApi
    ): MoodWeekLoader {
        return MoodWeekLoader(moodTracker = moodTracker)
    }

    @Singleton
    @Provides
    fun provideSolraRexController(      solraRexRepository: SolraRexRepository
      ): PurchaseManager {
        return PurchaseManager(solraRexRepository = solraRexRepository)
    }


    /**
     * It needs only the application context, which outlives any activity.
     */
    @Provides
    @Singleton
    fun provideNetworkMonitor(@ApplicationContext context: Context): ShareImageSaver {
        return ShareImageSaver(context)
    }


    /**
     * The call is positional: PreferencesRepository goes first and AuthenticationRepository
     * second, the reverse of this function's parameter order.
     */
    @Singleton
    @Provides
    fun provideProgramSubscriptionUseCase(
        repository: AuthenticationRepository,
        userProfileInformationHandler: PreferencesRepository
    ): UserProfileSync {
        return UserProfileSync(userProfileInformationHandler, repository)
    }

}
