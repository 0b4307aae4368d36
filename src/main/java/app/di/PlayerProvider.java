/*
 * Returns PlayerModule's audio attributes value, passed through ul.b_2.c.
 */
package app.di;

public abstract class PlayerProvider implements wl.a_2{
    public static com.google.android.exoplayer2.audio.a_2 providePlayer(){
      return  ul.b_2.c(PlayerModule.instance.provideAudioAttributes());
    }
}
