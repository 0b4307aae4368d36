/*
 * Obtains the TutorialStateManager that TutorialModule builds on top of a
 * PageTutorialStateProvider, passed through ul.b_2.c.
 */
package app.di;

import database.PageTutorialStateProvider;
import tutorial.TutorialStateManager;

public abstract class CacheProvider implements wl.a_2{
    public static TutorialStateManager provideCache(PageTutorialStateProvider provider){
      return  ul.b_2.c(TutorialModule.instance.provideTutorialStateManager(provider));
    }
}
