package solrarex;

import com.norvolio.wannawell.ui.guided.SolraRexListFragment;

public interface SolraRexInjector {

    /**
     * Accepts only a SolraRexListFragment and returns nothing to the caller.
     */
    void inject(SolraRexListFragment fragment);
}
