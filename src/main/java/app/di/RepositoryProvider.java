/*
 * Builds an ItemStore from a qm.l0_2 value and an AudioRepository through
 * PlayerModule.provideAudioPlaybackRepository and ul.b_2.c.
 */
package app.di;

import app.media.ItemStore;
import audio.AudioRepository;

public abstract class RepositoryProvider implements wl.a_2{
    public static ItemStore provideRepository(qm.l0_2 scope, AudioRepository repository){
      return  ul.b_2.c(PlayerModule.instance.provideAudioPlaybackRepository(scope,repository));
    }
}
