/*
 * Yields the ChallengeLoader that RepositoryModule's shared instance builds from a
 * RecipeRepository, routed through ul.b_2.c.
 */
package app.di;

import app.core.ChallengeLoader;
import app.paging2.RecipeRepository;

public abstract class AlarmProvider implements wl.a_2{
    public static ChallengeLoader provideAlarm(RecipeRepository repository){
      return  ul.b_2.c(RepositoryModule.instance.provideJournalUseCase(repository));
    }
}
