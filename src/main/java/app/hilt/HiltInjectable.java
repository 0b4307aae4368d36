package app.hilt;

/**
 * Entry point used to inject {@link AbandonChallengeDialog}.
 */
public interface HiltInjectable {
  /**
   * Called from HiltFragment.inject, at most once per fragment instance.
   */
  void inject(AbandonChallengeDialog abandonChallengeDialog);
}
