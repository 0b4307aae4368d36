/*
 * Declares one method that receives an ArticleShareFragment for dependency injection.
 */
package app.article2;

import com.norvolio.wannawell.ui.library.article.detail.share.ArticleShareFragment;

public interface ArticleShareInjector {

    void injectArticleShareFragment(ArticleShareFragment articleShareFragment);
}
