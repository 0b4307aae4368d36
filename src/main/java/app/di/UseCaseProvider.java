/*
 * Builds a UserLocalDataSource from UserPreferences, a PreferencesRepository and a KeyValueStore
 * through UserModule.provideUserLocalDataSource, passing the result through ul.b_2.c; FeedProvider
 * takes the resulting type as one of its inputs.
 */
package app.di;

import app.media.KeyValueStore;
import app.media.UserPreferences;
import app.preferences.PreferencesRepository;
import app.profile3.UserLocalDataSource;

public abstract class UseCaseProvider implements wl.a_2{
    public static UserLocalDataSource provideUseCase(UserPreferences userPreferences, PreferencesRepository preferencesRepository, KeyValueStore keyValueStore){
      return  ul.b_2.c(UserModule.instance.provideUserLocalDataSource(userPreferences,preferencesRepository,keyValueStore));
    }
}
