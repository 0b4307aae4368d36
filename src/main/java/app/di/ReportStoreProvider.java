/*
 * Exposes the price use case held by RepositoryModule's shared instance, passing it through
 * ul.b_2.c before returning it.
 */
package app.di;

import app.selvolia.GetSolraRexPriceUseCase;

public abstract class ReportStoreProvider implements wl.a_2{
    /**
     * No inputs; RepositoryModule.provideSolraRexStore yields the
     * GetSolraRexPriceUseCase.
     */
    public static GetSolraRexPriceUseCase provideReportStore(){
      return  ul.b_2.c(RepositoryModule.instance.provideSolraRexStore());
    }
}
