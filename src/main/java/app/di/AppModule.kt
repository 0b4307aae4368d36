/*
 * Binds the app-wide singletons: analytics sending and tracking, language data, settings, caching,
 * audio, the event bus, subscriptions, scheduling and a shared coroutine scope. Providers feed one
 * another through their parameters. The event sender reaches the tracker, and the one
 * SubscriptionManager, event bus and scope reach UserPremiumUseCase. A Segment client is attached
 * to the sender only when both run-time settings are present; otherwise the sender has no
 * analytics client.
 */
package app.di

import android.content.Context
import analytics.AnalyticEventSender
import analytics.AnalyticsEventTracker
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.RequestFactory
import com.segment.analytics.kotlin.core.StorageProvider
import com.segment.analytics.kotlin.core.utilities.StorageImpl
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
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import scheduling.CurrentActivityTracker
import scheduling.SchedulableSorter
import scheduling.Scheduler2
import settings.CacheStore
import settings.NoopCacheStore
import settings.SettingsHelper
import sovran.kotlin.Store
import upload.S3UploadHelper
import usersettings.UserSettingsRepository

/** Registers application-wide dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The sender is built first and then given the client only when segment returns one; on null,
     * setAnalytics is never called.
     */
    @Provides
    @Singleton
    fun provideAnalyticEventSender(@ApplicationContext context: Context): AnalyticEventSender {
        return AnalyticEventSender(context).apply { segment(context)?.let(::setAnalytics) }
    }

    /**
     * Segment's client on the write key and host that the run-time settings (system properties)
     * wannawell.segmentWriteKey and wannawell.segmentUrl name, like wannawell.serverUrl; none while either is
     * unset. The client builds https URLs on its hosts, so its request factory opens them at the URL the
     * setting names. Events wait in the app's files until they are sent.
     */
    private fun segment(context: Context): Analytics? {
        // The URL is read before the write key, and either one missing returns null before any
        // Analytics object is created.
        val base = System.getProperty("wannawell.segmentUrl") ?: return null
        val host = base.substringAfter("://")
        return Analytics(Configuration(
            writeKey = System.getProperty("wannawell.segmentWriteKey") ?: return null,
            application = context,
            storageProvider = object : StorageProvider {
                // Each write key gets its own path under filesDir, e.g. key "abc" stores under
                // "segment-abc".
                override fun getStorage(analytics: Analytics, store: Store, writeKey: String, ioDispatcher: CoroutineDispatcher, application: Any) =
                    StorageImpl(store, writeKey, ioDispatcher, File(context.filesDir, "segment-$writeKey").path)
            },
            apiHost = host,
            cdnHost = host,
            requestFactory = object : RequestFactory() {
                override fun openConnection(url: String) = super.openConnection(url.replaceFirst("https://$host", base))
            },
        ))
    }

    /**
     * The UserAccount here is the singleton AppPreferences from DataModule.
     */
    @Provides
    @Singleton
    fun provideDataRepository(@ApplicationContext context: Context, appLocalDataSource: UserAccount): DataRepository {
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
     * Unscoped, so each injection site, such as ProfileRepositoryImpl in UserModule, gets its own
     * S3UploadHelper.
     */
    @Provides
    fun provideS3UploadHelper(
        @ApplicationContext appContext: Context
    ): S3UploadHelper =
        S3UploadHelper(appContext)

    /**
     * The tracker is set inside apply, so the scheduler never reaches a caller without its
     * app-state provider.
     */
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
