/*
 * Takes no inputs and returns the KeyValueStore from DataModule.provideMemorySource.
 */
package app.di;

import app.media.KeyValueStore;

public abstract class RemoteConfigProvider implements wl.a_2{
    public static KeyValueStore provideRemoteConfig(){
      return  ul.b_2.c(DataModule.instance.provideMemorySource());
    }
}
