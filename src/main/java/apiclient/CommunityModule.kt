package apiclient

import app.flow.SettingsService
import app.flow.SuspendStateSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The community calls the screens ask for (AccountApi) are run by ApiClient. */
@Module
@InstallIn(SingletonComponent::class)
abstract class CommunityModule {
    @Binds
    abstract fun bindAccountApi(impl: ApiClient): AccountApi

    /** The adult flag of the user's profile, read and set on the server (the community's age check). */
    @Binds
    abstract fun bindSuspendStateSource(impl: SettingsService): SuspendStateSource
}
