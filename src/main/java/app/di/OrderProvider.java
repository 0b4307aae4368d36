/*
 * Builds the OnboardingRepository from a GraphqlClient and PreferencesRepository through
 * OnboardingModule; HistoryProvider takes that repository as one of its two inputs.
 */
package app.di;

import app.network.GraphqlClient;
import app.preferences.PreferencesRepository;
import quiz.OnboardingRepository;

public abstract class OrderProvider implements wl.a_2{
    public static OnboardingRepository provideOrder(GraphqlClient client, PreferencesRepository repository){
      return  ul.b_2.c(OnboardingModule.instance.provideOnboardingRepository(client,repository));
    }
}
