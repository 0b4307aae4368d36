/*
 * Returns the fully qualified ReadArticleViewModel class name, which
 * ReadArticleViewModelKey.provide returns as its key.
 */
package profile.readarticle;

public abstract class ReadArticleViewModelClassName {
  public static String getClassName() {
    return "com.norvolio.wannawell.ui.profile.readArticle.ReadArticleViewModel";
  }
}
