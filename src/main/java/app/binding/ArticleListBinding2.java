/*
 * Wraps an inflated article-list layout whose root is a ConstraintLayout and exposes its six
 * required child views as final public fields. bind is the only way to build an instance. It looks
 * up each view by resource ID in a fixed order. It then either returns a binding holding all of
 * them or throws, naming the first ID it could not find. The no-result card is wrapped in its own
 * NoResultBinding instead of being kept as a raw view. There is no inflate method here, so callers
 * inflate the layout themselves and pass its root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.SearchableContentToolbar;

public final class ArticleListBinding2 implements ViewBinding {
  // <editor-fold desc="Fields">
  public final MaterialTextView allArticleListSubtitle;
  public final SearchableContentToolbar articleCategoryListToolbar;
  public final ConstraintLayout articleListContentContainer;
  /**
   * Holds the binding built from the view found under no_result_card_article_list, not that view
   * itself; the card's own children are reached through it.
   */
  public final NoResultBinding noResultCard;
  public final ConstraintLayout noResultLayout;
  public final RecyclerView articleList;
  // </editor-fold>
  private final ConstraintLayout rootView;

  private ArticleListBinding2(final ConstraintLayout rootView, final MaterialTextView subtitle,
      final SearchableContentToolbar toolbar, final ConstraintLayout contentContainer,
      final NoResultBinding noResultCard, final ConstraintLayout noResultLayout,
      final RecyclerView articleList) {
    this.rootView = rootView;
    this.allArticleListSubtitle = subtitle;
    this.articleCategoryListToolbar = toolbar;
    this.articleListContentContainer = contentContainer;
    this.noResultCard = noResultCard;
    this.noResultLayout = noResultLayout;
    this.articleList = articleList;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because the success path casts it.
   * Otherwise the cast throws ClassCastException, and it does so only after every lookup has
   * passed.
   */
  public static ArticleListBinding2 bind(final View rootView) {
    int id;
    // Leaving this block means a required view is missing; id holds its resource ID.
    missingId: {
      // <editor-fold desc="Views">
      id = R.id.all_article_list_subtitle;
      final MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.article_category_list_toolbar;
      final SearchableContentToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.article_list_content_container;
      final ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.no_result_card_article_list;
      final View noResultCardView = ViewBindings.findChildViewById(rootView, id);
      if (noResultCardView == null) {
        break missingId;
      }
      // This runs only after the null check, so NoResultBinding.bind always receives a real view;
      // any exception from that call propagates out of this method unchanged.
      final NoResultBinding noResultCard = NoResultBinding.bind(noResultCardView);

      id = R.id.no_result_layout;
      final ConstraintLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      final RecyclerView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }
      // </editor-fold>
      return new ArticleListBinding2((ConstraintLayout) rootView, subtitle, toolbar, contentContainer,
          noResultCard, noResultLayout, articleList);
    }
    // Reached only through a break. For example, if the subtitle and toolbar exist but the content
    // container does not, id equals R.id.article_list_content_container here and the message names
    // that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }


  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
