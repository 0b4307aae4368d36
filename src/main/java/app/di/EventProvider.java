/*
 * Wraps a LocalAudioSource into an AudioRepository through AppModule.provideAudioRepository and
 * ul.b_2.c.
 */
package app.di;

import audio.AudioRepository;
import audio.LocalAudioSource;

public abstract class EventProvider implements wl.a_2{
    public static AudioRepository provideEvent(LocalAudioSource source){
      return  ul.b_2.c(AppModule.instance.provideAudioRepository(source));
    }
}
