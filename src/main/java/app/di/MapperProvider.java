/*
 * Derives a SuspendStateSource from a GraphqlClient through
 * RepositoryModule.provideChildWarningRepository and ul.b_2.c.
 */
package app.di;

import app.flow.SuspendStateSource;
import app.network.GraphqlClient;

public abstract class MapperProvider implements wl.a_2{
    public static SuspendStateSource provideMapper(GraphqlClient client){
      return  ul.b_2.c(RepositoryModule.instance.provideChildWarningRepository(client));
    }
}
