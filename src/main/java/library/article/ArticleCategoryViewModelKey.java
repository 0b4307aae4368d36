package library.article;

public abstract class ArticleCategoryViewModelKey implements wl.a_2 {
  /**
   * The cast throws ClassCastException if b_2.c returns a non-String value.
   */
  public static String provide() {
    return (String) ul.b_2.c(ArticleCategoryViewModelClassName.getClassName());
  }
}
