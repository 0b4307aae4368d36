/*
 * Builds a HomepageRepository from a GraphqlClient through
 * UserModule.provideNotificationRepository, returned via ul.b_2.c.
 */
package app.di;

import app.network.GraphqlClient;
import app.remote.HomepageRepository;

public abstract class ReminderProvider implements wl.a_2{
    public static HomepageRepository provideReminder(GraphqlClient client){
      return  ul.b_2.c(UserModule.instance.provideNotificationRepository(client));
    }
}
