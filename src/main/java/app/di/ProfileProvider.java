/*
 * Creates a ShareImageSaver for a Context through RepositoryModule.provideNetworkMonitor and
 * ul.b_2.c.
 */
package app.di;

import android.content.Context;
import app.core.ShareImageSaver;

public abstract class ProfileProvider implements wl.a_2{
    public static ShareImageSaver provideProfile(Context context){
      return  ul.b_2.c(RepositoryModule.instance.provideNetworkMonitor(context));
    }
}
