/*
 * Binds a program join screen whose FrameLayout root holds a NestedScrollView, a FrameLayout
 * sticky header, three RecyclerViews and a MaterialCardView. It also holds description and
 * day-amount texts, a join button, a ConstraintLayout survey actions container and an ImageView.
 * bind is the sole entry point: it takes an inflated root, resolves twelve children in declaration
 * order and passes them to the private constructor in that same order. Any absent child stops
 * construction with a NullPointerException naming its id, so a caller that receives a holder can
 * use every field without null checks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgramJoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton joinProgramButton;

  @NonNull
  public final MaterialTextView joinProgramDescriptionText;

  @NonNull
  public final MaterialTextView programJoinDayAmountDescriptionText;

  @NonNull
  public final MaterialTextView programJoinDayAmountText;

  @NonNull
  public final MaterialCardView programTaskContentCard;

  @NonNull
  public final NestedScrollView programTaskInspectScrollView;

  @NonNull
  public final FrameLayout programTaskInspectStickyHeader;

  @NonNull
  public final RecyclerView rvInspectedTasksDay;

  @NonNull
  public final RecyclerView rvInspectedTasksDaySticky;

  @NonNull
  public final RecyclerView rvProgramDayTasks;

  @NonNull
  public final ConstraintLayout surveyActionsContainer;

  @NonNull
  public final ImageView toolbarTitleNoProfileBackButton;

  /**
   * Several parameters share a type, namely three RecyclerViews and three MaterialTextViews, so
   * swapping two of them would still compile yet wire the wrong views to the fields.
   */
  private ProgramJoinBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton joinProgramButton,
      @NonNull MaterialTextView joinProgramDescriptionText,
      @NonNull MaterialTextView programJoinDayAmountDescriptionText,
      @NonNull MaterialTextView programJoinDayAmountText,
      @NonNull MaterialCardView programTaskContentCard,
      @NonNull NestedScrollView programTaskInspectScrollView,
      @NonNull FrameLayout programTaskInspectStickyHeader,
      @NonNull RecyclerView rvInspectedTasksDay,
      @NonNull RecyclerView rvInspectedTasksDaySticky,
      @NonNull RecyclerView rvProgramDayTasks, @NonNull ConstraintLayout surveyActionsContainer,
      @NonNull ImageView toolbarTitleNoProfileBackButton) {
    this.rootView = rootView;
    this.joinProgramButton = joinProgramButton;
    this.joinProgramDescriptionText = joinProgramDescriptionText;
    this.programJoinDayAmountDescriptionText = programJoinDayAmountDescriptionText;
    this.programJoinDayAmountText = programJoinDayAmountText;
    this.programTaskContentCard = programTaskContentCard;
    this.programTaskInspectScrollView = programTaskInspectScrollView;
    this.programTaskInspectStickyHeader = programTaskInspectStickyHeader;
    this.rvInspectedTasksDay = rvInspectedTasksDay;
    this.rvInspectedTasksDaySticky = rvInspectedTasksDaySticky;
    this.rvProgramDayTasks = rvProgramDayTasks;
    this.surveyActionsContainer = surveyActionsContainer;
    this.toolbarTitleNoProfileBackButton = toolbarTitleNoProfileBackButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup may walk the root's subtree on its own, so binding this layout can walk it up to
   * twelve times before the holder is built.
   */
  @NonNull
  public static ProgramJoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // join_program_button is searched first, so it is the one reported whenever it is missing,
      // whatever else is absent.
      id = R.id.join_program_button;
      MaterialButton joinProgramButton = ViewBindings.findChildViewById(rootView, id);
      if (joinProgramButton == null) {
        break missingId;
      }

      id = R.id.join_program_description_text;
      MaterialTextView joinProgramDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (joinProgramDescriptionText == null) {
        break missingId;
      }

      id = R.id.program_join_day_amount_description_text;
      MaterialTextView programJoinDayAmountDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (programJoinDayAmountDescriptionText == null) {
        break missingId;
      }

      id = R.id.program_join_day_amount_text;
      MaterialTextView programJoinDayAmountText = ViewBindings.findChildViewById(rootView, id);
      if (programJoinDayAmountText == null) {
        break missingId;
      }

      id = R.id.program_task_content_card;
      MaterialCardView programTaskContentCard = ViewBindings.findChildViewById(rootView, id);
      if (programTaskContentCard == null) {
        break missingId;
      }

      id = R.id.program_task_inspect_scroll_view;
      NestedScrollView programTaskInspectScrollView = ViewBindings.findChildViewById(rootView, id);
      if (programTaskInspectScrollView == null) {
        break missingId;
      }

      id = R.id.program_task_inspect_sticky_header;
      FrameLayout programTaskInspectStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (programTaskInspectStickyHeader == null) {
        break missingId;
      }

      // rvInspectedTasksDay and rvInspectedTasksDaySticky are separate ids resolved separately.
      // findViewById finds views regardless of visibility, so both must be present in the layout
      // for bind to succeed.
      id = R.id.rv_inspected_tasks_day;
      RecyclerView rvInspectedTasksDay = ViewBindings.findChildViewById(rootView, id);
      if (rvInspectedTasksDay == null) {
        break missingId;
      }

      id = R.id.rv_inspected_tasks_day_sticky;
      RecyclerView rvInspectedTasksDaySticky = ViewBindings.findChildViewById(rootView, id);
      if (rvInspectedTasksDaySticky == null) {
        break missingId;
      }

      id = R.id.rv_program_day_tasks;
      RecyclerView rvProgramDayTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramDayTasks == null) {
        break missingId;
      }

      id = R.id.survey_actions_container;
      ConstraintLayout surveyActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveyActionsContainer == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twelve ids were found; a
      // layout lacking only toolbar_title_no_profile_back_button still fails here after eleven
      // successful searches.
      id = R.id.toolbar_title_no_profile_back_button;
      ImageView toolbarTitleNoProfileBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleNoProfileBackButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot's declared type. A root of another type
      // passes every lookup and then throws ClassCastException here.
      return new ProgramJoinBinding((FrameLayout) rootView, joinProgramButton,
          joinProgramDescriptionText, programJoinDayAmountDescriptionText,
          programJoinDayAmountText, programTaskContentCard, programTaskInspectScrollView,
          programTaskInspectStickyHeader, rvInspectedTasksDay, rvInspectedTasksDaySticky,
          rvProgramDayTasks, surveyActionsContainer, toolbarTitleNoProfileBackButton);
    }
    // Only one missing id is reported per call, so a layout lacking several views names only the
    // earliest of them in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
