/*
 * Opens the app database for a Context through the shared DataModule instance; DaoProvider takes
 * the returned database type as its input.
 */
package app.di;

import android.content.Context;
import com.norvolio.wannawell.data.local.room.WannawellDatabase;

public abstract class DatabaseProvider implements wl.a_2{
    public static WannawellDatabase provideDatabase(Context context){
      return  ul.b_2.c(DataModule.instance.provideWannawellDatabase(context));
    }
}
