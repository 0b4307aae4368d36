/*
 * Returns the fully qualified ArticleDetailViewModel class name, which
 * ArticleDetailViewModelKey.provide returns as its key.
 */
package library.article;

public abstract class ArticleDetailViewModelClassName {
  public static String getClassName() {
    return "com.norvolio.wannawell.ui.library.article.detail.ArticleDetailViewModel";
  }
}
