/*
 * Supplies the HomeRepository binding to the singleton component by building HomeRepositoryImpl
 * from the GraphQL client and the task mapper.
 */
package app.home

import app.challenge3.TaskMapper
import app.network.GraphqlClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Binds the survey's repository. */
@Module
@InstallIn(SingletonComponent::class)
object HomeModule {

    /**
     * Carries no scope annotation, so each injection point gets its own new HomeRepositoryImpl
     * instance.
     */
    @Provides
    fun provideHomeRepository(webService: GraphqlClient, taskMapper: TaskMapper): HomeRepository =
        HomeRepositoryImpl(webService, taskMapper)
}
