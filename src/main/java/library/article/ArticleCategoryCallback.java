/*
 * Single-method callback receiving an ArticleGoalDetailFragment; implementers decide what the call
 * does.
 */
package library.article;

import com.norvolio.wannawell.ui.library.article.detail.ArticleGoalDetailFragment;

public interface ArticleCategoryCallback {
  void onCategoryChanged(ArticleGoalDetailFragment fragment);
}
