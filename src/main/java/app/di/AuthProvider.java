/*
 * Turns UserPreferences into a PreferencesRepository via
 * DataModule.provideUserProfileInformationHandler, returning whatever ul.b_2.c gives back for it.
 */
package app.di;

import app.media.UserPreferences;
import app.preferences.PreferencesRepository;

public abstract class AuthProvider implements wl.a_2{
    public static PreferencesRepository provideAuth(UserPreferences userPreferences){
      return  ul.b_2.c(DataModule.instance.provideUserProfileInformationHandler(userPreferences));
    }
}
