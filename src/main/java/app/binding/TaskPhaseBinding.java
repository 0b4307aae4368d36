/*
 * Gives typed access to the child views of a task-phase screen whose root is a ConstraintLayout:
 * two number pickers for hours and minutes, plus text views for the question, task name, phases
 * and the start and end phase details. The static bind method looks up each child by resource id
 * in a fixed order and then builds the binding through the private constructor. It throws a
 * NullPointerException naming the first id it cannot find. getRoot hands back the root layout
 * passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists.
 */
public final class TaskPhaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView endPhaseRelativeTime;

  @NonNull
  public final MaterialTextView endPhaseTime;

  @NonNull
  public final MaterialTextView endPhaseTitle;

  /**
   * The hour and minute pickers are exposed as plain NumberPicker references; their ranges and
   * values are left to callers.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final MaterialTextView questionText;

  @NonNull
  public final MaterialTextView startPhaseRelativeTime;

  @NonNull
  public final MaterialTextView startPhaseTime;

  @NonNull
  public final MaterialTextView startPhaseTitle;

  @NonNull
  public final MaterialTextView taskNameText;

  @NonNull
  public final MaterialTextView taskPhasesText;

  /**
   * Private, so bind's lookup checks cannot be skipped; it only stores the references it is given.
   */
  private TaskPhaseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView endPhaseRelativeTime, @NonNull MaterialTextView endPhaseTime,
      @NonNull MaterialTextView endPhaseTitle, @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker minutePicker, @NonNull MaterialTextView questionText,
      @NonNull MaterialTextView startPhaseRelativeTime, @NonNull MaterialTextView startPhaseTime,
      @NonNull MaterialTextView startPhaseTitle, @NonNull MaterialTextView taskNameText,
      @NonNull MaterialTextView taskPhasesText) {
    this.rootLayout = rootLayout;
    this.endPhaseRelativeTime = endPhaseRelativeTime;
    this.endPhaseTime = endPhaseTime;
    this.endPhaseTitle = endPhaseTitle;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.questionText = questionText;
    this.startPhaseRelativeTime = startPhaseRelativeTime;
    this.startPhaseTime = startPhaseTime;
    this.startPhaseTitle = startPhaseTitle;
    this.taskNameText = taskNameText;
    this.taskPhasesText = taskPhasesText;
  }

  /**
   * Returns the same view passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById under rootView, in field order. For
   * example, if start_phase_time is absent, the earlier lookups succeed, id is left at
   * R.id.start_phase_time, and the exception names that id.
   */
  @NonNull
  public static TaskPhaseBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block. This skips the construction and lands
    // on the error path with id still set to the id that failed.
    missingId: {
      id = R.id.end_phase_relative_time;
      MaterialTextView endPhaseRelativeTime = ViewBindings.findChildViewById(rootView, id);
      if (endPhaseRelativeTime == null) {
        break missingId;
      }

      id = R.id.end_phase_time;
      MaterialTextView endPhaseTime = ViewBindings.findChildViewById(rootView, id);
      if (endPhaseTime == null) {
        break missingId;
      }

      id = R.id.end_phase_title;
      MaterialTextView endPhaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (endPhaseTitle == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.question_text;
      MaterialTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.start_phase_relative_time;
      MaterialTextView startPhaseRelativeTime = ViewBindings.findChildViewById(rootView, id);
      if (startPhaseRelativeTime == null) {
        break missingId;
      }

      id = R.id.start_phase_time;
      MaterialTextView startPhaseTime = ViewBindings.findChildViewById(rootView, id);
      if (startPhaseTime == null) {
        break missingId;
      }

      id = R.id.start_phase_title;
      MaterialTextView startPhaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (startPhaseTitle == null) {
        break missingId;
      }

      id = R.id.task_name_text;
      MaterialTextView taskNameText = ViewBindings.findChildViewById(rootView, id);
      if (taskNameText == null) {
        break missingId;
      }

      id = R.id.task_phases_text;
      MaterialTextView taskPhasesText = ViewBindings.findChildViewById(rootView, id);
      if (taskPhasesText == null) {
        break missingId;
      }

      // The cast is reached only after all eleven lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view error.
      return new TaskPhaseBinding((ConstraintLayout) rootView, endPhaseRelativeTime, endPhaseTime,
          endPhaseTitle, hourPicker, minutePicker, questionText, startPhaseRelativeTime,
          startPhaseTime, startPhaseTitle, taskNameText, taskPhasesText);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException with the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
