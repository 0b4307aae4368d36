/*
 * Creates the media source factory for a Context through PlayerModule.provideMediaSourceFactory;
 * PlayerEngineProvider takes this type as input.
 */
package app.di;

import android.content.Context;

public abstract class StreamSourceProvider implements wl.a_2{
    public static com.google.android.exoplayer2.source.o_2.a_2 provideStreamSource(Context context){
      return  ul.b_2.c(PlayerModule.instance.provideMediaSourceFactory(context));
    }
}
