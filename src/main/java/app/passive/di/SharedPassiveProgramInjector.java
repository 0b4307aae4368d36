/*
 * Component contract that performs member injection into the passive program detail fragment.
 */
package app.passive.di;

import com.norvolio.wannawell.ui.program.passive.PassiveProgramDetailFragment;

/** Injects PassiveProgramDetailFragment. */
public interface SharedPassiveProgramInjector {
  void inject(PassiveProgramDetailFragment passiveProgramDetailFragment);
}
