/*
 * Builds a UserAccount from a PreferencesRepository and KeyValueStore via
 * DataModule.provideAppLocalDataSource; AccountProvider and CartProvider both take a UserAccount
 * as input.
 */
package app.di;

import app.media.KeyValueStore;
import app.media.UserAccount;
import app.preferences.PreferencesRepository;

public abstract class PreferenceProvider implements wl.a_2{
    public static UserAccount providePreference(PreferencesRepository preferencesRepository, KeyValueStore keyValueStore){
      return  ul.b_2.c(DataModule.instance.provideAppLocalDataSource(preferencesRepository,keyValueStore));
    }
}
