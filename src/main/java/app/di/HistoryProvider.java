/*
 * Builds an OnboardingChecker from a PreferencesRepository and OnboardingRepository using
 * RepositoryModule.provideOnboardingProgress; OrderProvider returns an OnboardingRepository,
 * itself built with a PreferencesRepository.
 */
package app.di;

import app.core.OnboardingChecker;
import app.preferences.PreferencesRepository;
import quiz.OnboardingRepository;

public abstract class HistoryProvider implements wl.a_2{
    public static OnboardingChecker provideHistory(PreferencesRepository repository, OnboardingRepository onboardingRepository){
      return  ul.b_2.c(RepositoryModule.instance.provideOnboardingProgress(repository,onboardingRepository));
    }
}
