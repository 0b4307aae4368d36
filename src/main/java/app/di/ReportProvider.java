package app.di;

import app.guided.SolraRexRepository;
import app.selvolia.PurchaseManager;

public abstract class ReportProvider implements wl.a_2{
    /**
     * Returns a PurchaseManager built by RepositoryModule.provideSolraRexController from the
     * given repository.
     */
    public static PurchaseManager provideReport(SolraRexRepository controller){
      return  ul.b_2.c(RepositoryModule.instance.provideSolraRexController(controller));
    }
}
