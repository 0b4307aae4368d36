/*
 * Binds the step-statistics layout under a ConstraintLayout root. It holds fifteen views of
 * various classes, including a CircularProgressBar, text views, image views and nested containers,
 * plus seven week-day entries held as WeekDayProgressBinding objects. bind searches for every id
 * in a fixed order and stops at the first null result, throwing a NullPointerException that names
 * that id. The week-day entries are found as plain views, and each is passed to
 * WeekDayProgressBinding.bind before the next lookup. As a result, the public weeklyStep fields
 * expose nested bindings rather than views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class StepStatsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the view under id allow_access; the field name adds Button.
   */
  public final MaterialButton allowAccessButton;

  public final MaterialTextView distanceText;

  public final ImageView iconTodayStepGoalAchieved;

  public final ImageView imageView6;

  /**
   * missingPermissionView and stepStatsView are ConstraintLayouts found by id inside the root; the
   * root itself is kept separately in rootView.
   */
  public final ConstraintLayout missingPermissionView;

  public final MaterialTextView notificationRequestDescription;

  public final MaterialTextView notificationRequestHeader;

  public final MaterialTextView profileStepsTitle;

  public final LinearLayout profileWeeklySteps;

  public final CircularProgressBar progressBarTodaySteps;

  public final MaterialTextView stepRatioText;

  public final ConstraintLayout stepStatsView;

  public final LinearLayout todayDistanceContainer;

  public final ConstraintLayout todayStatisticContainer;

  public final LinearLayout todayStepsInfoContainer;

  /**
   * Holds what WeekDayProgressBinding.bind returned for the view under weekly_step_1. weeklyStep2
   * to weeklyStep7 follow weekly_step_2 to weekly_step_7 in the same way.
   */
  public final WeekDayProgressBinding weeklyStep1;

  public final WeekDayProgressBinding weeklyStep2;

  public final WeekDayProgressBinding weeklyStep3;

  public final WeekDayProgressBinding weeklyStep4;

  public final WeekDayProgressBinding weeklyStep5;

  public final WeekDayProgressBinding weeklyStep6;

  public final WeekDayProgressBinding weeklyStep7;

  /**
   * The first parameter after the root is named allowAccess but is stored in allowAccessButton.
   */
  private StepStatsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton allowAccess,
      @NonNull MaterialTextView distanceText, @NonNull ImageView iconTodayStepGoalAchieved,
      @NonNull ImageView imageView6, @NonNull ConstraintLayout missingPermissionView,
      @NonNull MaterialTextView notificationRequestDescription,
      @NonNull MaterialTextView notificationRequestHeader,
      @NonNull MaterialTextView profileStepsTitle, @NonNull LinearLayout profileWeeklySteps,
      @NonNull CircularProgressBar progressBarTodaySteps, @NonNull MaterialTextView stepRatioText,
      @NonNull ConstraintLayout stepStatsView, @NonNull LinearLayout todayDistanceContainer,
      @NonNull ConstraintLayout todayStatisticContainer,
      @NonNull LinearLayout todayStepsInfoContainer, @NonNull WeekDayProgressBinding weeklyStep1,
      @NonNull WeekDayProgressBinding weeklyStep2, @NonNull WeekDayProgressBinding weeklyStep3,
      @NonNull WeekDayProgressBinding weeklyStep4, @NonNull WeekDayProgressBinding weeklyStep5,
      @NonNull WeekDayProgressBinding weeklyStep6, @NonNull WeekDayProgressBinding weeklyStep7) {
    this.rootView = rootView;
    this.allowAccessButton = allowAccess;
    this.distanceText = distanceText;
    this.iconTodayStepGoalAchieved = iconTodayStepGoalAchieved;
    this.imageView6 = imageView6;
    this.missingPermissionView = missingPermissionView;
    this.notificationRequestDescription = notificationRequestDescription;
    this.notificationRequestHeader = notificationRequestHeader;
    this.profileStepsTitle = profileStepsTitle;
    // profileWeeklySteps is looked up on its own; the seven weekly entries are searched from the
    // root, not from inside this container.
    this.profileWeeklySteps = profileWeeklySteps;
    this.progressBarTodaySteps = progressBarTodaySteps;
    this.stepRatioText = stepRatioText;
    this.stepStatsView = stepStatsView;
    this.todayDistanceContainer = todayDistanceContainer;
    this.todayStatisticContainer = todayStatisticContainer;
    this.todayStepsInfoContainer = todayStepsInfoContainer;
    this.weeklyStep1 = weeklyStep1;
    this.weeklyStep2 = weeklyStep2;
    this.weeklyStep3 = weeklyStep3;
    this.weeklyStep4 = weeklyStep4;
    this.weeklyStep5 = weeklyStep5;
    this.weeklyStep6 = weeklyStep6;
    this.weeklyStep7 = weeklyStep7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepStatsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw after the block names the view that was missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are absent. For
      // example, with both allow_access and distance_text missing, only allow_access is named.
      id = R.id.allow_access;
      MaterialButton allowAccess = ViewBindings.findChildViewById(rootView, id);
      if (allowAccess == null) {
        break missingId;
      }

      id = R.id.distance_text;
      MaterialTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.icon_today_step_goal_achieved;
      ImageView iconTodayStepGoalAchieved = ViewBindings.findChildViewById(rootView, id);
      if (iconTodayStepGoalAchieved == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.missingPermissionView;
      ConstraintLayout missingPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (missingPermissionView == null) {
        break missingId;
      }

      id = R.id.notification_request_description;
      // The result type follows the declared variable, so a view of another class under this id
      // causes ClassCastException instead of the missing-id error.
      MaterialTextView notificationRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationRequestDescription == null) {
        break missingId;
      }

      id = R.id.notification_request_header;
      MaterialTextView notificationRequestHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationRequestHeader == null) {
        break missingId;
      }

      id = R.id.profile_steps_title;
      MaterialTextView profileStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileStepsTitle == null) {
        break missingId;
      }

      id = R.id.profile_weekly_steps;
      LinearLayout profileWeeklySteps = ViewBindings.findChildViewById(rootView, id);
      if (profileWeeklySteps == null) {
        break missingId;
      }

      id = R.id.progress_bar_today_steps;
      CircularProgressBar progressBarTodaySteps = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTodaySteps == null) {
        break missingId;
      }

      id = R.id.step_ratio_text;
      MaterialTextView stepRatioText = ViewBindings.findChildViewById(rootView, id);
      if (stepRatioText == null) {
        break missingId;
      }

      id = R.id.step_stats_view;
      ConstraintLayout stepStatsView = ViewBindings.findChildViewById(rootView, id);
      if (stepStatsView == null) {
        break missingId;
      }

      id = R.id.today_distance_container;
      LinearLayout todayDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayDistanceContainer == null) {
        break missingId;
      }

      id = R.id.today_statistic_container;
      ConstraintLayout todayStatisticContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayStatisticContainer == null) {
        break missingId;
      }

      id = R.id.today_steps_info_container;
      LinearLayout todayStepsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayStepsInfoContainer == null) {
        break missingId;
      }

      id = R.id.weekly_step_1;
      // Found as a plain View, because the entry's typed binding is built from it on the next line
      // rather than by casting.
      View weeklyStep1 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep1 == null) {
        break missingId;
      }
      // Runs before weekly_step_2 is searched. Any exception thrown inside this nested bind leaves
      // the method directly and does not pass through the missing-id message below.
      WeekDayProgressBinding binding_weeklyStep1 = WeekDayProgressBinding.bind(weeklyStep1);

      id = R.id.weekly_step_2;
      View weeklyStep2 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep2 == null) {
        break missingId;
      }
      WeekDayProgressBinding binding_weeklyStep2 = WeekDayProgressBinding.bind(weeklyStep2);

      id = R.id.weekly_step_3;
      View weeklyStep3 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep3 == null) {
        break missingId;
      }
      WeekDayProgressBinding binding_weeklyStep3 = WeekDayProgressBinding.bind(weeklyStep3);

      id = R.id.weekly_step_4;
      View weeklyStep4 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep4 == null) {
        break missingId;
      }
      WeekDayProgressBinding binding_weeklyStep4 = WeekDayProgressBinding.bind(weeklyStep4);

      id = R.id.weekly_step_5;
      View weeklyStep5 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep5 == null) {
        break missingId;
      }
      WeekDayProgressBinding binding_weeklyStep5 = WeekDayProgressBinding.bind(weeklyStep5);

      id = R.id.weekly_step_6;
      View weeklyStep6 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep6 == null) {
        break missingId;
      }
      WeekDayProgressBinding binding_weeklyStep6 = WeekDayProgressBinding.bind(weeklyStep6);

      id = R.id.weekly_step_7;
      View weeklyStep7 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep7 == null) {
        break missingId;
      }
      // Reaching the next line means all twenty-two lookups returned non-null views.
      WeekDayProgressBinding binding_weeklyStep7 = WeekDayProgressBinding.bind(weeklyStep7);

      // The root must be a ConstraintLayout for this cast to succeed. Arguments must follow the
      // constructor's parameter order, and many share a type, such as the seven nested bindings
      // and five MaterialTextViews, so a swap would compile but attach fields to the wrong views.
      return new StepStatsBinding((ConstraintLayout) rootView, allowAccess, distanceText,
          iconTodayStepGoalAchieved, imageView6, missingPermissionView,
          notificationRequestDescription, notificationRequestHeader, profileStepsTitle,
          profileWeeklySteps, progressBarTodaySteps, stepRatioText, stepStatsView,
          todayDistanceContainer, todayStatisticContainer, todayStepsInfoContainer,
          binding_weeklyStep1, binding_weeklyStep2, binding_weeklyStep3, binding_weeklyStep4,
          binding_weeklyStep5, binding_weeklyStep6, binding_weeklyStep7);
    }
    // Only a break reaches here. id holds the failed lookup, which getResourceName turns into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
