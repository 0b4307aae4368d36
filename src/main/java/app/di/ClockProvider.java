/*
 * Takes no inputs and returns the CacheStore from AppModule.provideNoopCache via ul.b_2.c.
 */
package app.di;

import storage.CacheStore;

public abstract class ClockProvider implements wl.a_2{
    public static CacheStore provideClock(){
      return  ul.b_2.c(AppModule.instance.provideNoopCache());
    }
}
