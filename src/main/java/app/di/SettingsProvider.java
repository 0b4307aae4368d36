/*
 * Creates the UserPreferences for a Context through DataModule's shared instance; several other
 * providers here take UserPreferences as input.
 */
package app.di;

import android.content.Context;
import app.media.UserPreferences;

public abstract class SettingsProvider implements wl.a_2{
    public static UserPreferences provideSettings(Context context){
      return  ul.b_2.c(DataModule.instance.provideWannawellPreferences(context));
    }
}
