package profile.readarticle;

public abstract class ReadArticleViewModelKey implements dagger.internal.Factory {
  /**
   * The cast throws ClassCastException if checkNotNullFromProvides returns a non-String value.
   */
  public static String provide() {
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ReadArticleViewModelClassName.getClassName());
  }
}
