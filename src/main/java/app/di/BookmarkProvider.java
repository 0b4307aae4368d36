/*
 * Builds a GoalsLoader from a Context and ChallengeRepository using
 * RepositoryModule.provideChallengeNotifier, with the result wrapped by ul.b_2.c before return.
 */
package app.di;

import android.content.Context;
import app.challenge.repository.ChallengeRepository;
import app.core.GoalsLoader;

public abstract class BookmarkProvider implements wl.a_2{
    public static GoalsLoader provideBookmark(Context context, ChallengeRepository repository){
      return  ul.b_2.c(RepositoryModule.instance.provideChallengeNotifier(context,repository));
    }
}
