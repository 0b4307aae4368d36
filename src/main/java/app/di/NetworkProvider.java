/*
 * Returns the EventBus from AppModule.provideEventBus, passed through ul.b_2.c.
 */
package app.di;

import app.notification.EventBus;

public abstract class NetworkProvider implements wl.a_2{
    public static EventBus provideNetwork(){
      return  ul.b_2.c(AppModule.instance.provideEventBus());
    }
}
