/*
 * Declares a single inject operation that takes a ChallengeListDetailFragment instance.
 */
package app.challenge5;

import com.norvolio.wannawell.ui.challenge.categoryDetail.ChallengeListDetailFragment;

public interface ChallengeDetailInjector {
    void inject(ChallengeListDetailFragment arg0);
}
