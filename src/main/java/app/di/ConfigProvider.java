/*
 * Produces the AnalyticEventSender for a Context from AppModule's shared instance, passed through
 * ul.b_2.c.
 */
package app.di;

import android.content.Context;
import analytics.AnalyticEventSender;

public abstract class ConfigProvider implements wl.a_2{
    public static AnalyticEventSender provideConfig(Context context){
      return  ul.b_2.c(AppModule.instance.provideAnalyticEventSender(context));
    }
}
