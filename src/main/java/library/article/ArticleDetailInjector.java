/*
 * Declares one inject method taking an ArticleDetailFragment; implementations supply its behavior.
 */
package library.article;

import com.norvolio.wannawell.ui.library.article.detail.ArticleDetailFragment;

public interface ArticleDetailInjector {
  void inject(ArticleDetailFragment fragment);
}
