/*
 * Derives the PageTutorialStateProvider from the app database through
 * TutorialModule.provideTutorialStateProvider, so a database must be available before this runs.
 */
package app.di;

import com.norvolio.wannawell.data.local.room.WannawellDatabase;
import database.PageTutorialStateProvider;

public abstract class DaoProvider implements wl.a_2{
    public static PageTutorialStateProvider provideDao(WannawellDatabase database){
      return  ul.b_2.c(TutorialModule.instance.provideTutorialStateProvider(database));
    }
}
