/*
 * Binds a read-articles screen whose ConstraintLayout root holds a loading view, a toolbar, an
 * included no-result card and a RecyclerView. bind resolves these IDs in order under a root the
 * caller has already inflated. The included card is wrapped in its own NoResultBinding and kept as
 * a field, so its inner views are reached through noResultCard.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;
import com.norvolio.wannawell.ui.custom.LoadingView;

public final class ReadArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView contentLoadingView;

  /**
   * The ContentDetailToolbar is found under the ID inner_constraint, not under an ID named for a
   * toolbar.
   */
  @NonNull
  public final ContentDetailToolbar toolbar;

  /**
   * Holds the nested binding for the included card, not the card view itself.
   */
  @NonNull
  public final NoResultBinding noResultCard;

  @NonNull
  public final RecyclerView rvReadArticles;

  private ReadArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull ContentDetailToolbar toolbar,
      @NonNull NoResultBinding noResultCard, @NonNull RecyclerView articlesRecycler) {
    this.rootView = rootView;
    this.contentLoadingView = loadingView;
    this.toolbar = toolbar;
    this.noResultCard = noResultCard;
    this.rvReadArticles = articlesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadArticlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      ContentDetailToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.no_result_card_read_article;
      // The included layout is found as a plain View first and then wrapped in NoResultBinding
      // before the RecyclerView is looked up; any exception from that nested bind leaves this
      // method before rv_read_articles is checked.
      View noResultCard = ViewBindings.findChildViewById(rootView, id);
      if (noResultCard == null) {
        break missingId;
      }
      NoResultBinding binding_noResultCard = NoResultBinding.bind(noResultCard);

      id = R.id.rv_read_articles;
      RecyclerView articlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ReadArticlesBinding((ConstraintLayout) rootView, loadingView, toolbar,
          binding_noResultCard, articlesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
