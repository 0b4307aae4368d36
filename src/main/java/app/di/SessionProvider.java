/*
 * Builds a UserProfileSync from an AuthenticationRepository and a PreferencesRepository through
 * RepositoryModule.provideProgramSubscriptionUseCase; the arguments are passed on in the order
 * they arrive, then the result goes through ul.b_2.c.
 */
package app.di;

import app.core.UserProfileSync;
import app.network3.AuthenticationRepository;
import app.preferences.PreferencesRepository;

public abstract class SessionProvider implements wl.a_2{
    public static UserProfileSync provideSession(AuthenticationRepository authenticationRepository, PreferencesRepository preferencesRepository){
      return  ul.b_2.c(RepositoryModule.instance.provideProgramSubscriptionUseCase(authenticationRepository,preferencesRepository));
    }
}
