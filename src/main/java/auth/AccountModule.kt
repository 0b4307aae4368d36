/*
 * Hilt module in the singleton component that binds AuthenticationRepository to a UserRepository
 * built from the GraphQL client and the local user source.
 */
package auth

import app.network.GraphqlClient
import app.network3.AuthenticationRepository
import app.network3.UserRepository
import app.profile3.UserLocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The account screens' sign-in, sign-up and password reset calls go through UserRepository. */
@Module
@InstallIn(SingletonComponent::class)
object AccountModule {
    @Provides
    @Singleton
    fun provideAuthenticationRepository(webService: GraphqlClient, userLocalDataSource: UserLocalDataSource): AuthenticationRepository =
        UserRepository(webService, userLocalDataSource)
}
