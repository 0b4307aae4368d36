/*
 * Builds the one GraphqlClient shared by the repositories here. The token comes through a lambda,
 * so memorySource.authToken is read each time the client calls it, not fixed at construction. The
 * same UserAccount fills two constructor slots.
 */
package app.di

import app.media.KeyValueStore
import app.media.UserAccount
import app.network.GraphqlClient
import app.profile3.UserLocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Registers network dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object WebserviceModule {

    /**
     * Exposes the GraphQL client.
     */
    @Provides
    @Singleton
    fun provideWebservice(memorySource: UserLocalDataSource,appLocalDataSource: UserAccount): GraphqlClient {
      return  GraphqlClient({ memorySource.authToken }, appLocalDataSource,appLocalDataSource)
    }
}
