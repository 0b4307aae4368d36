/*
 * Declares one inject method taking a ReadArticleFragment; implementations supply its behavior.
 */
package profile.readarticle;

import com.norvolio.wannawell.ui.profile.readArticle.ReadArticleFragment;

public interface ReadArticleInjector {
  void inject(ReadArticleFragment fragment);
}
