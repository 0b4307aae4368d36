/*
 * Produces a PreferenceSyncer from a GraphqlClient and UserPreferences through the shared
 * RepositoryModule instance, with the result passed through ul.b_2.c before return.
 */
package app.di;

import app.initialization.PreferenceSyncer;
import app.media.UserPreferences;
import app.network.GraphqlClient;

public abstract class ItemProvider implements wl.a_2{
    public static PreferenceSyncer provideItem(GraphqlClient client, UserPreferences preferences){
      return  ul.b_2.c(RepositoryModule.instance.provideWannaWellRepository(client,preferences));
    }
}
