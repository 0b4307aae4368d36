/*
 * Binds the challenge list screen's inflated tree to typed fields: a loading view, several
 * containers, a searchable toolbar, section headers, five RecyclerViews and an included no-result
 * layout that gets its own nested binding. bind walks seventeen ids in a fixed order and stops at
 * the first one that is absent. Only when every lookup succeeds does it cast the root to
 * ConstraintLayout and call the private constructor. Callers therefore get either a binding whose
 * fields are all non-null or a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.LoadingView;
import com.norvolio.wannawell.ui.custom.SearchableContentToolbar;

public final class ChallengeListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView challengeCategoriesLoadingGif;

  @NonNull
  public final LinearLayout challengeListContentContainer;

  @NonNull
  public final ConstraintLayout challengeListDetailMajorContainer;

  @NonNull
  public final ConstraintLayout challengeListDetailMiniContainer;

  @NonNull
  public final ConstraintLayout challengeListDetailProgramContainer;

  @NonNull
  public final ConstraintLayout challengeListDetailSeriesContainer;

  @NonNull
  public final SearchableContentToolbar toolbar;

  @NonNull
  public final MaterialTextView challengesHeader;

  @NonNull
  public final MaterialTextView miniChallengesHeader;

  /**
   * Holds a nested binding rather than a view. Its root is the view found under no_result_layout,
   * and that layout's own child views are reached through it.
   */
  @NonNull
  public final NoResultBinding noResultLayout;

  @NonNull
  public final MaterialTextView programHeader;

  @NonNull
  public final RecyclerView rvChallengeList;

  /**
   * Filled from the rv_mini_challenge_list id, not from an id matching the field's name.
   */
  @NonNull
  public final RecyclerView rvValsaRioList;

  @NonNull
  public final RecyclerView rvProgramList;

  @NonNull
  public final RecyclerView rvSearchedChallenges;

  @NonNull
  public final RecyclerView rvSeriesList;

  @NonNull
  public final MaterialTextView seriesHeader;

  /**
   * Stores the parameters unchanged. Several parameter names differ from their fields (loadingGif
   * becomes challengeCategoriesLoadingGif, majorContainer becomes
   * challengeListDetailMajorContainer), so the argument order in bind is what pairs each view with
   * its field.
   */
  private ChallengeListBinding2(@NonNull ConstraintLayout rootView, @NonNull LoadingView loadingGif,
      @NonNull LinearLayout contentContainer, @NonNull ConstraintLayout majorContainer,
      @NonNull ConstraintLayout miniContainer, @NonNull ConstraintLayout programContainer,
      @NonNull ConstraintLayout seriesContainer, @NonNull SearchableContentToolbar toolbar,
      @NonNull MaterialTextView challengesHeader, @NonNull MaterialTextView miniChallengesHeader,
      @NonNull NoResultBinding noResultLayout, @NonNull MaterialTextView programHeader,
      @NonNull RecyclerView rvChallengeList, @NonNull RecyclerView rvValsaRioList,
      @NonNull RecyclerView rvProgramList, @NonNull RecyclerView rvSearchedChallenges,
      @NonNull RecyclerView rvSeriesList, @NonNull MaterialTextView seriesHeader) {
    this.rootView = rootView;
    this.challengeCategoriesLoadingGif = loadingGif;
    this.challengeListContentContainer = contentContainer;
    this.challengeListDetailMajorContainer = majorContainer;
    this.challengeListDetailMiniContainer = miniContainer;
    this.challengeListDetailProgramContainer = programContainer;
    this.challengeListDetailSeriesContainer = seriesContainer;
    this.toolbar = toolbar;
    this.challengesHeader = challengesHeader;
    this.miniChallengesHeader = miniChallengesHeader;
    this.noResultLayout = noResultLayout;
    this.programHeader = programHeader;
    this.rvChallengeList = rvChallengeList;
    this.rvValsaRioList = rvValsaRioList;
    this.rvProgramList = rvProgramList;
    this.rvSearchedChallenges = rvSearchedChallenges;
    this.rvSeriesList = rvSeriesList;
    this.seriesHeader = seriesHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeListBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path, with
    // id still holding the id that was being searched.
    missingId: {
      id = R.id.challenge_categories_loading_gif;
      LoadingView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.challenge_list_content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.challenge_list_detail_major_container;
      ConstraintLayout majorContainer = ViewBindings.findChildViewById(rootView, id);
      if (majorContainer == null) {
        break missingId;
      }

      id = R.id.challenge_list_detail_mini_container;
      ConstraintLayout miniContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniContainer == null) {
        break missingId;
      }

      id = R.id.challenge_list_detail_program_container;
      ConstraintLayout programContainer = ViewBindings.findChildViewById(rootView, id);
      if (programContainer == null) {
        break missingId;
      }

      id = R.id.challenge_list_detail_series_container;
      ConstraintLayout seriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesContainer == null) {
        break missingId;
      }

      // The toolbar field is filled from challengeListDetailToolbar, whose camel-case id differs
      // from the snake-case ids around it; the layout must keep this exact id.
      id = R.id.challengeListDetailToolbar;
      SearchableContentToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.challenges_header;
      MaterialTextView challengesHeader = ViewBindings.findChildViewById(rootView, id);
      if (challengesHeader == null) {
        break missingId;
      }

      id = R.id.mini_challenges_header;
      MaterialTextView miniChallengesHeader = ViewBindings.findChildViewById(rootView, id);
      if (miniChallengesHeader == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by NoResultBinding.bind.
      View noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found. Any exception it raises propagates
      // at this point, before the remaining ids in this method are checked.
      NoResultBinding binding_noResultLayout = NoResultBinding.bind(noResultLayout);

      id = R.id.program_header;
      MaterialTextView programHeader = ViewBindings.findChildViewById(rootView, id);
      if (programHeader == null) {
        break missingId;
      }

      id = R.id.rv_challenge_list;
      RecyclerView rvChallengeList = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengeList == null) {
        break missingId;
      }

      id = R.id.rv_mini_challenge_list;
      RecyclerView rvValsaRioList = ViewBindings.findChildViewById(rootView, id);
      if (rvValsaRioList == null) {
        break missingId;
      }

      id = R.id.rv_program_list;
      RecyclerView rvProgramList = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramList == null) {
        break missingId;
      }

      id = R.id.rv_searched_challenges;
      RecyclerView rvSearchedChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedChallenges == null) {
        break missingId;
      }

      id = R.id.rv_series_list;
      RecyclerView rvSeriesList = ViewBindings.findChildViewById(rootView, id);
      if (rvSeriesList == null) {
        break missingId;
      }

      id = R.id.series_header;
      MaterialTextView seriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (seriesHeader == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups succeed. The root cast throws ClassCastException,
      // not the missing-view NullPointerException, if the inflated root is not a ConstraintLayout.
      return new ChallengeListBinding2((ConstraintLayout) rootView, loadingGif, contentContainer,
          majorContainer, miniContainer, programContainer, seriesContainer, toolbar,
          challengesHeader, miniChallengesHeader, binding_noResultLayout, programHeader,
          rvChallengeList, rvValsaRioList, rvProgramList, rvSearchedChallenges, rvSeriesList,
          seriesHeader);
    }
    // Converts the failing id to its package:type/entry name. For example, the name ends in
    // id/series_header when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that handle layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
