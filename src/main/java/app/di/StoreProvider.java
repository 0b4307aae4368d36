/*
 * Combines an AnalyticEventSender, of the type ConfigProvider returns, with a
 * UserSettingsRepository into an AnalyticsEventTracker via AppModule.provideAnalyticEventTracker
 * and ul.b_2.c.
 */
package app.di;

import analytics.AnalyticEventSender;
import analytics.AnalyticsEventTracker;
import usersettings.UserSettingsRepository;

public abstract class StoreProvider implements wl.a_2{
    public static AnalyticsEventTracker provideStore(AnalyticEventSender sender, UserSettingsRepository repository){
      return  ul.b_2.c(AppModule.instance.provideAnalyticEventTracker(sender,repository));
    }
}
