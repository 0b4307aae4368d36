/*
 * Supplies a DataRepository for a Context and UserAccount by delegating to the shared AppModule
 * instance, then passing the result through ul.b_2.c.
 */
package app.di;

import android.content.Context;
import app.media.UserAccount;
import data.repository2.DataRepository;

public abstract class AccountProvider implements wl.a_2{
    public static DataRepository provideAccount(Context context, UserAccount account){
      return  ul.b_2.c(AppModule.instance.provideDataRepository(context,account));
    }
}
