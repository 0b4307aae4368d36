/*
 * Binds an already-inflated challenge list layout, whose root must be a ConstraintLayout, to typed
 * fields so callers reach its views without their own lookups. The static bind method searches the
 * root for each required id in a fixed order, wraps three container views in their own nested
 * bindings, and passes everything to the private constructor. If a required view is absent, bind
 * stops at the first gap and throws a NullPointerException naming that id's resource, so no partly
 * filled binding is ever returned.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.LoadingView;

public final class ChallengeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomNavSpacingGuideline;

  @NonNull
  public final LoadingView contentLoadingView;

  /**
   * Nested binding over the view with id empty_search_layout; NoResultBinding.bind is run on that
   * view inside this class's bind.
   */
  @NonNull
  public final NoResultBinding emptySearchLayout;

  @NonNull
  public final MaterialButton filterSectionsButton;

  /**
   * Holds the nested binding made from the view with id guided_content_layout, not from an id
   * matching this field's name.
   */
  @NonNull
  public final SolraRexBinding solraRexLayout;

  @NonNull
  public final RecyclerView rvChallengeList;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SearchHeaderBinding toolbarViewChallengeList;

  /**
   * Private, so instances come only from bind, which has already found every argument and checked
   * it for null.
   */
  private ChallengeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomNavSpacingGuideline, @NonNull LoadingView contentLoadingView,
      @NonNull NoResultBinding emptySearchLayout, @NonNull MaterialButton filterSectionsButton,
      @NonNull SolraRexBinding solraRexLayout, @NonNull RecyclerView rvChallengeList,
      @NonNull RecyclerView rvSearchResult, @NonNull SearchHeaderBinding toolbarViewChallengeList) {
    this.rootView = rootView;
    this.bottomNavSpacingGuideline = bottomNavSpacingGuideline;
    this.contentLoadingView = contentLoadingView;
    this.emptySearchLayout = emptySearchLayout;
    this.filterSectionsButton = filterSectionsButton;
    this.solraRexLayout = solraRexLayout;
    this.rvChallengeList = rvChallengeList;
    this.rvSearchResult = rvSearchResult;
    this.toolbarViewChallengeList = toolbarViewChallengeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below it, while full
    // success returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.bottom_nav_spacing_guideline;
      Guideline bottomNavSpacingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavSpacingGuideline == null) {
        break missingId;
      }

      id = R.id.content_loading_view;
      LoadingView contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }

      id = R.id.empty_search_layout;
      View emptySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchLayout == null) {
        break missingId;
      }
      // The nested bind call runs at this point, so if it throws, filter_sections_button and the
      // later ids are never checked.
      NoResultBinding binding_emptySearchLayout = NoResultBinding.bind(emptySearchLayout);

      id = R.id.filter_sections_button;
      MaterialButton filterSectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (filterSectionsButton == null) {
        break missingId;
      }

      id = R.id.guided_content_layout;
      View solraRexLayout = ViewBindings.findChildViewById(rootView, id);
      if (solraRexLayout == null) {
        break missingId;
      }
      // SolraRexBinding.bind may throw for its own ids. filter_sections_button has already
      // been found by then.
      SolraRexBinding binding_solraRexLayout = SolraRexBinding.bind(solraRexLayout);

      id = R.id.rv_challenge_list;
      RecyclerView rvChallengeList = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengeList == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.toolbar_view_challenge_list;
      View toolbarViewChallengeList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewChallengeList == null) {
        break missingId;
      }
      SearchHeaderBinding binding_toolbarViewChallengeList = SearchHeaderBinding.bind(toolbarViewChallengeList);

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ChallengeListBinding((ConstraintLayout) rootView, bottomNavSpacingGuideline,
          contentLoadingView, binding_emptySearchLayout, filterSectionsButton,
          binding_solraRexLayout, rvChallengeList, rvSearchResult,
          binding_toolbarViewChallengeList);
    }
    // Turns the numeric id into its full resource name, so a missing rv_search_result, for
    // example, is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
