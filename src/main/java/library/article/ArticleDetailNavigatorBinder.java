/*
 * Assigns the given Scheduler2 straight to the fragment's navigator field. A null fragment throws
 * NullPointerException; a null navigator is stored as is.
 */
package library.article;

import com.norvolio.wannawell.ui.library.article.detail.ArticleDetailFragment;

import scheduling.Scheduler2;

public abstract class ArticleDetailNavigatorBinder {
  public static void bindNavigator(ArticleDetailFragment fragment, Scheduler2 navigator) {
    fragment.navigator = navigator;
  }
}
