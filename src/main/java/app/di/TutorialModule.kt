/*
 * Chains the Room database into a RoomRepository bound as PageTutorialStateProvider, which
 * TutorialStateManager wraps. All three are singletons, so tutorial state has one source. Also
 * binds DynamicLinkHandler to AppsFlyerDynamicLinkHandler on the application context.
 */
package app.di

import android.content.Context
import app.dynamiclink.AppsFlyerDynamicLinkHandler
import app.dynamiclink.DynamicLinkHandler
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import database.PageTutorialStateProvider
import database.RoomRepository
import javax.inject.Singleton
import tutorial.TutorialStateManager

/** Registers tutorial-state dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object TutorialModule {

    /**
     * Provides [TutorialStateManager] backed by a [PageTutorialStateProvider].
     */
    @Provides
    @Singleton
    fun provideTutorialStateManager(pageTutorialStateProvider: PageTutorialStateProvider): TutorialStateManager {
        return TutorialStateManager(pageTutorialStateProvider)
    }

    @Provides
    @Singleton
    fun provideTutorialStateProvider(wannawellDatabase: WannawellDatabase): PageTutorialStateProvider {
        return RoomRepository(wannawellDatabase)
    }

    /**
     * Despite the function name, this binds DynamicLinkHandler.
     */
    @Provides
    @Singleton
    fun provideLocalStorage(@ApplicationContext context: Context): DynamicLinkHandler {
        return AppsFlyerDynamicLinkHandler(context = context)
    }
}
