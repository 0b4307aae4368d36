/*
 * Binds a saved-challenges layout with a ConstraintLayout root to typed fields through the static
 * bind method. bind searches for four required ids in order, turns the no-result container into
 * its own nested NoResultBinding, and builds the binding only when everything is found. A missing
 * view ends bind with a NullPointerException naming the first absent id, so callers never get a
 * partly filled binding.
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

public final class SavedChallengesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView contentLoadingView;

  /**
   * A nested binding rather than a plain view, so the child views of this container are reached
   * through it.
   */
  @NonNull
  public final NoResultBinding noResultSavedChallenges;

  @NonNull
  public final RecyclerView rvFavoritedChallenges;

  @NonNull
  public final ContentDetailToolbar savedChallengesToolbar;

  private SavedChallengesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView contentLoadingView,
      @NonNull NoResultBinding noResultSavedChallenges,
      @NonNull RecyclerView rvFavoritedChallenges,
      @NonNull ContentDetailToolbar savedChallengesToolbar) {
    this.rootView = rootView;
    this.contentLoadingView = contentLoadingView;
    this.noResultSavedChallenges = noResultSavedChallenges;
    this.rvFavoritedChallenges = rvFavoritedChallenges;
    this.savedChallengesToolbar = savedChallengesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedChallengesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.content_loading_view;
      LoadingView contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }

      id = R.id.no_result_saved_challenges;
      View noResultSavedChallenges = ViewBindings.findChildViewById(rootView, id);
      if (noResultSavedChallenges == null) {
        break missingId;
      }
      // The nested bind runs here, before rv_favorited_challenges and saved_challenges_toolbar are
      // checked, so a failure inside it is raised first.
      NoResultBinding binding_noResultSavedChallenges = NoResultBinding.bind(noResultSavedChallenges);

      id = R.id.rv_favorited_challenges;
      RecyclerView rvFavoritedChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoritedChallenges == null) {
        break missingId;
      }

      id = R.id.saved_challenges_toolbar;
      ContentDetailToolbar savedChallengesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (savedChallengesToolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all lookups have passed.
      return new SavedChallengesBinding((ConstraintLayout) rootView, contentLoadingView,
          binding_noResultSavedChallenges, rvFavoritedChallenges, savedChallengesToolbar);
    }
    // getResourceName converts the stored numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
