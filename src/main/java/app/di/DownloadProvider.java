/*
 * Builds a DynamicLinkHandler for a Context using TutorialModule.provideLocalStorage, then routes
 * it through ul.b_2.c.
 */
package app.di;

import android.content.Context;
import app.dynamiclink.DynamicLinkHandler;

public abstract class DownloadProvider implements wl.a_2{
    public static DynamicLinkHandler provideDownload(Context context){
      return  ul.b_2.c(TutorialModule.instance.provideLocalStorage(context));
    }
}
