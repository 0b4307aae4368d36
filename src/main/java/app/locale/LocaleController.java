/*
 * Each method either takes a Context or an AppCompatDelegate and returns the same type, or takes
 * an Activity (plus a Locale for setLocale) and returns nothing; recreateActivities takes no
 * arguments.
 */
package app.locale;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

public interface LocaleController {

    Context attachBaseContext(Context base);

    androidx.appcompat.app.AppCompatDelegate wrapAppCompatContext(androidx.appcompat.app.AppCompatDelegate base);

    Context wrapContext(Context base);

    void applyTheme(Activity activity);

    void setLocale(Activity activity, Locale newLocale);

    void restartActivity(Activity activity);

    void recreateActivities();
}
