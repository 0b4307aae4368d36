package app.di

import android.content.Context
import analytics.AnalyticEventSender
import analytics.AnalyticsEventTracker
import app.entitlements.SubscriptionManager
import app.media.UserAccount
import app.media.UserPreferences
import app.profile.UserPremiumUseCase
import audio.AudioRepository
import audio.LocalAudioSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import data.repository2.DataRepository
import data.repository2.LanguageRepository
import app.notification.EventBus
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import scheduling.CurrentActivityTracker
import scheduling.SchedulableSorter
import scheduling.Scheduler2
import settings.CacheStore
import settings.NoopCacheStore
import settings.SettingsHelper
import upload.S3UploadHelper
import usersettings.UserSettingsRepository

/** Registers application-wide dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * One sender per application component. It holds only the application context, so keeping it
     * for the app's lifetime does not retain any activity.
     */
    @Provides
    @Singleton
    fun provideAnalyticEventSender(@ApplicationContext context: Context): AnalyticEventSender {
        return AnalyticEventSender(context)
    }

    @Provides
    @Singleton
    fun provideDataRepository(@ApplicationContext context: Context, appLocalDataSource: UserAccount): DataRepository {
        // Requests for DataRepository get a LanguageRepository built on the same UserAccount
        // singleton that other modules receive.
        return LanguageRepository(context, appLocalDataSource)
    }

    @Provides
    @Singleton
    fun provideSettings(wannawellPreferences: UserPreferences): SettingsHelper {
        return SettingsHelper(wannawellPreferences)
    }

    @Provides
    @Singleton
    fun provideNoopCache(): CacheStore = NoopCacheStore()

    @Provides
    @Singleton
    fun provideAudioRepository(localSource: LocalAudioSource): AudioRepository =
        AudioRepository(localSource)

    @Provides
    @Singleton
    fun provideEventBus(): EventBus =
        EventBus()

    /**
     * Scoped, so SubscriptionManager.instance is read at most once per component, and UserPremiumUseCase
     * receives that same object.
     */
    @Provides
    @Singleton
    fun providePurchasesWrapper(): SubscriptionManager =
        SubscriptionManager.instance

    /**
     * Unscoped, so every injection site gets its own S3UploadHelper on the application context.
     */
    @Provides
    fun provideS3UploadHelper(
        @ApplicationContext appContext: Context
    ): S3UploadHelper =
        S3UploadHelper(appContext)

    @Provides
    @Singleton
    fun provideTextProcessor(tracker: CurrentActivityTracker): Scheduler2 =
        Scheduler2(SchedulableSorter()).apply { setAppStateProvider(tracker) }

    @Provides
    @Singleton
    fun provideAnalyticEventTracker(
        analyticEventSender: AnalyticEventSender,
        userRepository: UserSettingsRepository
    ): AnalyticsEventTracker = AnalyticsEventTracker(analyticEventSender, userRepository)

    /**
     * The constructor arguments are positional. eventBus is passed before userRepository, which is
     * the reverse of this method's parameter order.
     */
    @Provides
    @Singleton
    fun provideSubscriptionManager(
        @ApplicationContext context: Context,
        coroutineScope: CoroutineScope,
        userRepository: UserSettingsRepository,
        eventBus: EventBus,
        purchasesWrapper: SubscriptionManager
    ): UserPremiumUseCase = UserPremiumUseCase(
        context,
        coroutineScope,
        eventBus,
        userRepository,
        purchasesWrapper
    )

    /**
     * App-scoped coroutine scope on the default dispatcher.
     */
    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
