package community.createpost;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CreatePostViewModelKey implements Factory {
  /**
   * The cast throws ClassCastException if checkNotNullFromProvides returns a non-String value.
   */
  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(CreatePostViewModelClassName.getClassName());
  }
}
