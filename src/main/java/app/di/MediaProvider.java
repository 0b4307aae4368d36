/*
 * Creates the AudioStorage for a Context through StorageModule's shared instance and ul.b_2.c.
 */
package app.di;

import android.content.Context;
import audio.AudioStorage;

public abstract class MediaProvider implements wl.a_2{
    public static AudioStorage provideMedia(Context context){
      return  ul.b_2.c(StorageModule.instance.provideAudioStorage(context));
    }
}
