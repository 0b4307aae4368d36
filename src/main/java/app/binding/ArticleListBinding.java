/*
 * Binds an already-inflated FrameLayout root to its article list views: a loading view, a nested
 * no-result card binding and two RecyclerViews. There is no inflate here, so the caller supplies
 * the root. bind checks each child in turn, throws on the first missing ID, and otherwise builds
 * the binding through the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final RecyclerView rvGoalArticle;

  @NonNull
  public final LoadingView articleListLoadingView;

  /**
   * Exposes the included no-result layout through its own binding rather than as a bare view.
   */
  @NonNull
  public final NoResultBinding noResultCard;

  /**
   * Parameter order differs from field order and each argument is assigned by name, so the list
   * RecyclerView must come before the goal one in the call from bind.
   */
  private ArticleListBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull NoResultBinding noResultCard,
      @NonNull RecyclerView articleListRecyclerView,
      @NonNull RecyclerView goalArticleRecyclerView) {
    this.rootView = rootView;
    this.rvArticleList = articleListRecyclerView;
    this.rvGoalArticle = goalArticleRecyclerView;
    this.articleListLoadingView = loadingView;
    this.noResultCard = noResultCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_list_loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.article_list_loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_result_card_article_list;
      View noResultCard = ViewBindings.findChildViewById(rootView, R.id.no_result_card_article_list);
      if (noResultCard == null) {
        break missingId;
      }
      // The include reaches NoResultBinding.bind only after its null check, so that call never
      // receives null.
      NoResultBinding binding_noResultCard = NoResultBinding.bind(noResultCard);

      id = R.id.rv_article_list;
      RecyclerView rvArticleList = ViewBindings.findChildViewById(rootView, R.id.rv_article_list);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.rv_goal_article;
      RecyclerView rvGoalArticle = ViewBindings.findChildViewById(rootView, R.id.rv_goal_article);
      if (rvGoalArticle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout as the layout's top element.
      return new ArticleListBinding((FrameLayout) rootView, loadingView, binding_noResultCard,
          rvArticleList, rvGoalArticle);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
