/*
 * Binds OnboardingRepository to UserContentRepository, built on the shared GraphqlClient and
 * PreferencesRepository; OnboardingChecker in RepositoryModule consumes this binding.
 */
package app.di

import app.network.GraphqlClient
import app.preferences.PreferencesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import quiz.OnboardingRepository
import quiz.UserContentRepository

/** Registers onboarding dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object OnboardingModule {

    /**
     * Exposes the onboarding repository.
     */
    @Provides
    @Singleton
    fun provideOnboardingRepository(webservice: GraphqlClient,userProfileInformationHandler: PreferencesRepository): OnboardingRepository {
        return UserContentRepository(webservice,userProfileInformationHandler)
    }
}
