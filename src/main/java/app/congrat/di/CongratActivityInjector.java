/*
 * Component contract that performs member injection into the share-completed-challenge dialog
 * fragment.
 */
package app.congrat.di;

import com.norvolio.wannawell.ui.congrat.ShareCompletedChallengeDialogFragment;

/** Injects ShareCompletedChallengeDialogFragment. */
public interface CongratActivityInjector {
  void inject(ShareCompletedChallengeDialogFragment shareCompletedChallengeDialogFragment);
}
