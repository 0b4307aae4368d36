/*
 * Supplies the LocalAudioSource from DataModule, which EventProvider then takes as input.
 */
package app.di;

import audio.LocalAudioSource;

public abstract class EventBusProvider implements wl.a_2{
    public static LocalAudioSource provideEventBus(){
      return  ul.b_2.c(DataModule.instance.provideLocalAudioSource());
    }
}
