/*
 * Derives a SettingsHelper from UserPreferences via AppModule.provideSettings, returned through
 * ul.b_2.c.
 */
package app.di;

import app.media.UserPreferences;
import storage.SettingsHelper;

public abstract class TokenProvider implements wl.a_2{
    public static SettingsHelper provideToken(UserPreferences preferences){
      return  ul.b_2.c(AppModule.instance.provideSettings(preferences));
    }
}
