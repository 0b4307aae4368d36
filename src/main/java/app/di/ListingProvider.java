/*
 * Builds an AdultStatusUpdater from a PreferencesRepository and a SuspendStateSource, the latter
 * also returned by MapperProvider, via RepositoryModule.provideUserProfileRepository.
 */
package app.di;

import app.core.AdultStatusUpdater;
import app.flow.SuspendStateSource;
import app.preferences.PreferencesRepository;

public abstract class ListingProvider implements wl.a_2{
    public static AdultStatusUpdater provideListing(PreferencesRepository repository, SuspendStateSource source){
      return  ul.b_2.c(RepositoryModule.instance.provideUserProfileRepository(repository,source));
    }
}
