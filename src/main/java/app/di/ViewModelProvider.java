/*
 * Builds a ProgramChallengeResolver from a ChallengeRepository, a ProfileViewModel2 and two
 * further repositories by passing all four, in order, to RepositoryModule.provideChallengeManager.
 * The module's result goes through ul.b_2.c before being returned, as in the other providers here.
 */
package app.di;

import app.challenge.data.ValsaRioRepository;
import app.challenge.repository.ChallengeRepository;
import app.challenge.sync.ProgramsRepository;
import app.challenge2.ProgramChallengeResolver;
import app.profile.ProfileViewModel2;

public abstract class ViewModelProvider implements wl.a_2{
    public static ProgramChallengeResolver provideViewModel(ChallengeRepository repository, ProfileViewModel2 viewModel2, ProgramsRepository programsRepository, ValsaRioRepository valsaRioRepository){
      return  ul.b_2.c(RepositoryModule.instance.provideChallengeManager(repository,viewModel2,programsRepository,valsaRioRepository));
    }
}
