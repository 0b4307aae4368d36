/*
 * Wraps an already inflated challenge detail view tree; there is no inflate method here, so the
 * caller supplies the root view. bind looks up six required children by id, casts each to its
 * widget type, and passes them to the private constructor together with the root cast to
 * ConstraintLayout. The binding stores references to those same view instances. The first missing
 * child ends in a NullPointerException that names its id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.BenefitListView;

public final class ChallengeDetailBinding5 implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final BenefitListView benefitListView;

  @NonNull public final MaterialTextView challengeDescription;

  @NonNull public final MaterialTextView challengeGoals;

  @NonNull public final MaterialButton endChallengeButton;

  @NonNull public final MaterialTextView headerActive;

  @NonNull public final NestedScrollView nestedPassive;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private ChallengeDetailBinding5(@NonNull ConstraintLayout root,
      @NonNull BenefitListView benefitListView, @NonNull MaterialTextView challengeDescription,
      @NonNull MaterialTextView challengeGoals, @NonNull MaterialButton endChallengeButton,
      @NonNull MaterialTextView headerActive, @NonNull NestedScrollView nestedPassive) {
    this.root = root;
    this.benefitListView = benefitListView;
    this.challengeDescription = challengeDescription;
    this.challengeGoals = challengeGoals;
    this.endChallengeButton = endChallengeButton;
    this.headerActive = headerActive;
    this.nestedPassive = nestedPassive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChallengeDetailBinding5 bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress. On a failed lookup, the break leaves it pointing at
    // the missing view for the error message.
    int id;
    missingId: {
      id = R.id.benefitListView;
      // The cast requires the layout to declare this id on a BenefitListView or a subclass.
      // Otherwise a ClassCastException is thrown instead of the missing-view error.
      BenefitListView benefitListView = (BenefitListView) ViewBindings.findChildViewById(rootView, id);
      if (benefitListView == null) {
        break missingId;
      }

      id = R.id.challenge_description;
      MaterialTextView challengeDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (challengeDescription == null) {
        break missingId;
      }

      id = R.id.challenge_goals;
      MaterialTextView challengeGoals = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (challengeGoals == null) {
        break missingId;
      }

      id = R.id.end_challenge_button;
      MaterialButton endChallengeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (endChallengeButton == null) {
        break missingId;
      }

      id = R.id.header_active;
      MaterialTextView headerActive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerActive == null) {
        break missingId;
      }

      id = R.id.nested_passive;
      NestedScrollView nestedPassive = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedPassive == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded.
      return new ChallengeDetailBinding5((ConstraintLayout) rootView, benefitListView,
          challengeDescription, challengeGoals, endChallengeButton, headerActive, nestedPassive);
    }
    // Lookups run in a fixed order, so when several views are absent only the first one, counting
    // from benefitListView, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
