package apiclient

import app.flow.SettingsService
import app.flow.SuspendStateSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The community's age check; AccountApi is bound to ApiClient in app.di.BindingsModule. */
@Module
@InstallIn(SingletonComponent::class)
abstract class CommunityModule {
    /** The adult flag of the user's profile, read and set on the server (the community's age check). */
    @Binds
    abstract fun bindSuspendStateSource(impl: SettingsService): SuspendStateSource
}
