/*
 * Binds a toggleable timeline item, rooted at a ConstraintLayout, to its checkbox, a separate
 * delegate view, a card, two text views and a timeline view. `inflate` builds the item from
 * item_timeline_toggable and passes the root to `bind`. `bind` looks up each child in a fixed
 * order and throws, naming the first absent id. The private constructor only stores the views it
 * is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class TimelineToggableBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from action_checkbox; the field name drops the action prefix that the id and the
   * constructor parameter keep.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * A plain View bound from action_checkbox_action_delegate_view. `bind` attaches no listener to
   * it or to the checkbox.
   */
  @NonNull
  public final View actionDelegateView;

  @NonNull
  public final MaterialCardView cardTimeline;

  @NonNull
  public final MaterialTextView textTimelineSubtextRecipe;

  @NonNull
  public final MaterialTextView textTimelineTitleRecipe;

  /**
   * Bound only as a View, so just base View methods are available without a cast.
   */
  @NonNull
  public final View timelineView;

  /**
   * Parameter names follow the ids, while two fields are shorter. actionCheckbox goes into
   * checkBox and actionCheckboxActionDelegateView into actionDelegateView, by position.
   */
  private TimelineToggableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox actionCheckbox,
      @NonNull View actionCheckboxActionDelegateView, @NonNull MaterialCardView cardTimeline,
      @NonNull MaterialTextView textTimelineSubtextRecipe,
      @NonNull MaterialTextView textTimelineTitleRecipe, @NonNull View timelineView) {
    this.rootView = rootView;
    this.checkBox = actionCheckbox;
    this.actionDelegateView = actionCheckboxActionDelegateView;
    this.cardTimeline = cardTimeline;
    this.textTimelineSubtextRecipe = textTimelineSubtextRecipe;
    this.textTimelineTitleRecipe = textTimelineTitleRecipe;
    this.timelineView = timelineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineToggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root and leaves attaching to the
    // check below.
    View view = inflater.inflate(R.layout.item_timeline_toggable, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TimelineToggableBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each failed lookup breaks here with `id` still holding the id just searched. Because the
    // checkbox is searched first, a layout missing both it and timeline_view reports only
    // action_checkbox.
    missingId: {
      id = R.id.action_checkbox;
      MaterialCheckBox actionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (actionCheckbox == null) {
        break missingId;
      }

      id = R.id.action_checkbox_action_delegate_view;
      View actionCheckboxActionDelegateView = ViewBindings.findChildViewById(rootView, id);
      if (actionCheckboxActionDelegateView == null) {
        break missingId;
      }

      id = R.id.card_timeline;
      MaterialCardView cardTimeline = ViewBindings.findChildViewById(rootView, id);
      if (cardTimeline == null) {
        break missingId;
      }

      id = R.id.text_timeline_subtext_recipe;
      MaterialTextView textTimelineSubtextRecipe = ViewBindings.findChildViewById(rootView, id);
      if (textTimelineSubtextRecipe == null) {
        break missingId;
      }

      id = R.id.text_timeline_title_recipe;
      MaterialTextView textTimelineTitleRecipe = ViewBindings.findChildViewById(rootView, id);
      if (textTimelineTitleRecipe == null) {
        break missingId;
      }

      id = R.id.timeline_view;
      // The last lookup. A missing timeline_view still prevents the binding from being built even
      // when every other view exists.
      View timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      // Two adjacent MaterialTextView parameters follow cardTimeline, so swapping the subtext and
      // title arguments would compile but bind each text to the wrong field.
      return new TimelineToggableBinding((ConstraintLayout) rootView, actionCheckbox,
          actionCheckboxActionDelegateView, cardTimeline, textTimelineSubtextRecipe,
          textTimelineTitleRecipe, timelineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
