/*
 * Assembles the player from a Context plus an attributes value and media source factory of the
 * types PlayerProvider and StreamSourceProvider return, via PlayerModule.providePlayer and
 * ul.b_2.c.
 */
package app.di;

import android.content.Context;

public abstract class PlayerEngineProvider implements wl.a_2{
    public static com.google.android.exoplayer2.k_2 providePlayerEngine(Context context,com.google.android.exoplayer2.audio.a_2 attributes,com.google.android.exoplayer2.source.o_2.a_2 mediaSourceFactory){
      return  ul.b_2.c(PlayerModule.instance.providePlayer(context,attributes,mediaSourceFactory));
    }
}
