/*
 * Binds a profile summary layout: a ConstraintLayout root holding four ProfileStatView counters
 * for active and completed challenges and mini challenges, plus a rank card, a corporate rank card
 * and a streaks card with their texts. bind is the only way to build it. It finds fourteen
 * children by id, one after another, and passes them in the same order to the private constructor.
 * Callers inflate the layout themselves and then read the public fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ProfileStatView;

public final class ProfileSummary implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ProfileStatView fields hold custom views. This class only stores the references and
   * sets nothing on them.
   */
  @NonNull
  public final ProfileStatView activeChallengesView;

  @NonNull
  public final ProfileStatView activeMiniChallengesView;

  @NonNull
  public final ProfileStatView completedChallengesView;

  @NonNull
  public final ProfileStatView completedMiniChallengesView;

  /**
   * corporateRank, corporateRankCard and corporateRankTitle are bound as three separate views; how
   * they nest is set by the layout, not here.
   */
  @NonNull
  public final MaterialTextView corporateRank;

  @NonNull
  public final MaterialCardView corporateRankCard;

  @NonNull
  public final MaterialTextView corporateRankTitle;

  @NonNull
  public final MaterialCardView rankCard;

  @NonNull
  public final MaterialTextView rankingTitle;

  @NonNull
  public final MaterialCardView streaksCard;

  @NonNull
  public final MaterialTextView streaksDescriptionText;

  @NonNull
  public final MaterialTextView streaksHeaderText;

  @NonNull
  public final MaterialTextView streaksText;

  @NonNull
  public final MaterialTextView userRank;

  /**
   * Takes all fifteen views by position, with several of the same type in a row. Swapping two
   * MaterialTextView arguments would compile and quietly bind the wrong text, so the call in bind
   * must keep this parameter order.
   */
  private ProfileSummary(@NonNull ConstraintLayout rootView,
      @NonNull ProfileStatView activeChallengesView,
      @NonNull ProfileStatView activeMiniChallengesView,
      @NonNull ProfileStatView completedChallengesView,
      @NonNull ProfileStatView completedMiniChallengesView,
      @NonNull MaterialTextView corporateRank, @NonNull MaterialCardView corporateRankCard,
      @NonNull MaterialTextView corporateRankTitle, @NonNull MaterialCardView rankCard,
      @NonNull MaterialTextView rankingTitle, @NonNull MaterialCardView streaksCard,
      @NonNull MaterialTextView streaksDescriptionText,
      @NonNull MaterialTextView streaksHeaderText, @NonNull MaterialTextView streaksText,
      @NonNull MaterialTextView userRank) {
    this.rootView = rootView;
    this.activeChallengesView = activeChallengesView;
    this.activeMiniChallengesView = activeMiniChallengesView;
    this.completedChallengesView = completedChallengesView;
    this.completedMiniChallengesView = completedMiniChallengesView;
    this.corporateRank = corporateRank;
    this.corporateRankCard = corporateRankCard;
    this.corporateRankTitle = corporateRankTitle;
    this.rankCard = rankCard;
    this.rankingTitle = rankingTitle;
    this.streaksCard = streaksCard;
    this.streaksDescriptionText = streaksDescriptionText;
    this.streaksHeaderText = streaksHeaderText;
    this.streaksText = streaksText;
    this.userRank = userRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The fourteen lookups run in field order and stop at the first null, so the thrown message
   * names exactly one id even when more are absent. For example, a layout lacking both rank_card
   * and user_rank reports rank_card.
   */
  @NonNull
  public static ProfileSummary bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // Each step overwrites id before calling findChildViewById, so after a break id still holds
      // the id that failed, which is what the message below reads.
      id = R.id.active_challenges_view;
      ProfileStatView activeChallengesView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengesView == null) {
        break missingId;
      }

      id = R.id.active_mini_challenges_view;
      ProfileStatView activeMiniChallengesView = ViewBindings.findChildViewById(rootView, id);
      if (activeMiniChallengesView == null) {
        break missingId;
      }

      id = R.id.completed_challenges_view;
      ProfileStatView completedChallengesView = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengesView == null) {
        break missingId;
      }

      id = R.id.completed_mini_challenges_view;
      ProfileStatView completedMiniChallengesView = ViewBindings.findChildViewById(rootView, id);
      if (completedMiniChallengesView == null) {
        break missingId;
      }

      id = R.id.corporate_rank;
      MaterialTextView corporateRank = ViewBindings.findChildViewById(rootView, id);
      if (corporateRank == null) {
        break missingId;
      }

      id = R.id.corporate_rank_card;
      MaterialCardView corporateRankCard = ViewBindings.findChildViewById(rootView, id);
      if (corporateRankCard == null) {
        break missingId;
      }

      id = R.id.corporate_rank_title;
      MaterialTextView corporateRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (corporateRankTitle == null) {
        break missingId;
      }

      id = R.id.rank_card;
      MaterialCardView rankCard = ViewBindings.findChildViewById(rootView, id);
      if (rankCard == null) {
        break missingId;
      }

      id = R.id.ranking_title;
      MaterialTextView rankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingTitle == null) {
        break missingId;
      }

      id = R.id.streaks_card;
      MaterialCardView streaksCard = ViewBindings.findChildViewById(rootView, id);
      if (streaksCard == null) {
        break missingId;
      }

      id = R.id.streaks_description_text;
      MaterialTextView streaksDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (streaksDescriptionText == null) {
        break missingId;
      }

      id = R.id.streaks_header_text;
      MaterialTextView streaksHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (streaksHeaderText == null) {
        break missingId;
      }

      id = R.id.streaks_text;
      MaterialTextView streaksText = ViewBindings.findChildViewById(rootView, id);
      if (streaksText == null) {
        break missingId;
      }

      id = R.id.user_rank;
      MaterialTextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is a ViewGroup but not a
      // ConstraintLayout reaches this line and throws ClassCastException.
      return new ProfileSummary((ConstraintLayout) rootView, activeChallengesView,
          activeMiniChallengesView, completedChallengesView, completedMiniChallengesView,
          corporateRank, corporateRankCard, corporateRankTitle, rankCard, rankingTitle, streaksCard,
          streaksDescriptionText, streaksHeaderText, streaksText, userRank);
    }
    // Resources.getResourceName gives the full package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
