/*
 * Holds direct references to the nine named child views of the activity_additional_task layout and
 * its ConstraintLayout root, so callers use fields instead of repeated lookups. Either inflate
 * method inflates the layout and hands the new root to bind. bind resolves each ID in a fixed
 * order and builds the binding only when all of them are found. A missing view ends binding with a
 * NullPointerException naming that resource, so a layout edit that drops or renames an ID fails
 * when the binding is created rather than on first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ActivityAdditionalTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowSurvey;

  @NonNull
  public final MaterialButton buttonApplySelection;

  @NonNull
  public final MaterialTextView challengeDescription;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialTextView dayAmountText;

  /**
   * Resolved from the ID nested_selection, which does not match the field name.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final ConstraintLayout surveyActionsContainer;

  /**
   * Resolved from the ID textView2; the field name differs from the ID, so search the layout for
   * textView2 when editing this view.
   */
  @NonNull
  public final MaterialTextView secondaryText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAdditionalTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull MaterialButton applyButton,
      @NonNull MaterialTextView challengeDescription, @NonNull ImageView closeButton,
      @NonNull MaterialTextView dayAmountText, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recommendedRecycler,
      @NonNull ConstraintLayout surveyActionsContainer,
      @NonNull MaterialTextView secondaryText) {
    this.rootView = rootView;
    this.backArrowSurvey = backArrow;
    this.buttonApplySelection = applyButton;
    this.challengeDescription = challengeDescription;
    this.close = closeButton;
    this.dayAmountText = dayAmountText;
    this.nestedScrollView = nestedScrollView;
    this.rvRecommended = recommendedRecycler;
    this.surveyActionsContainer = surveyActionsContainer;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the returned view is the layout root itself, not the parent;
    // the parent still supplies layout params. Attaching is then done by hand, so bind receives
    // the correct view.
    View root = inflater.inflate(R.layout.activity_additional_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalTaskBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, when a lookup fails, it still holds the ID that was
    // not found.
    int id;
    // Each null result breaks out of this labeled block to the error path; reaching the return
    // means all nine lookups succeeded.
    missingId: {
      id = R.id.back_arrow_survey;
      // A null here means no view with this ID exists below the root; later IDs are then never
      // searched.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.button_apply_selection;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.challenge_description;
      MaterialTextView challengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (challengeDescription == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.day_amount_text;
      MaterialTextView dayAmountText = ViewBindings.findChildViewById(rootView, id);
      if (dayAmountText == null) {
        break missingId;
      }

      id = R.id.nested_selection;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_recommended;
      RecyclerView recommendedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecycler == null) {
        break missingId;
      }

      id = R.id.survey_actions_container;
      ConstraintLayout surveyActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveyActionsContainer == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdditionalTaskBinding((ConstraintLayout) rootView, backArrow, applyButton,
          challengeDescription, closeButton, dayAmountText, nestedScrollView, recommendedRecycler,
          surveyActionsContainer, secondaryText);
    }
    // Example: if back_arrow_survey, button_apply_selection and challenge_description are found
    // but close is not, id still equals R.id.close and the message ends with that name in
    // package:id/close form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
