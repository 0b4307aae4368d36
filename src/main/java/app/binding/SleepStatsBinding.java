/*
 * Binds a ConstraintLayout-rooted view to its typed children, including a circular progress bar
 * and seven nested SleepProgressBinding objects. bind looks up each id in a fixed order. Each of
 * the seven weekly_step views is found as a plain View and then passed to
 * SleepProgressBinding.bind. The binding is built only when every lookup succeeds; otherwise the
 * first missing id is reported in a NullPointerException. Callers inflate the layout themselves,
 * since only bind is offered.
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

public final class SleepStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allowAccessButton;

  @NonNull
  public final ImageView iconTodayStepGoalAchieved;

  /**
   * This field is bound from R.id.imageView6, so search the layout for that id, not for the field
   * name.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * The field name matches the id R.id.missingPermissionView, while the constructor parameter
   * feeding it is called missingPermissionLayout.
   */
  @NonNull
  public final ConstraintLayout missingPermissionView;

  @NonNull
  public final MaterialTextView notificationRequestDescription;

  @NonNull
  public final MaterialTextView notificationRequestHeader;

  @NonNull
  public final MaterialTextView profileSleepsTitle;

  @NonNull
  public final LinearLayout profileWeeklySleep;

  @NonNull
  public final CircularProgressBar todaySleepsProgressBar;

  @NonNull
  public final MaterialTextView sleepDurationText;

  @NonNull
  public final ConstraintLayout sleepStatsView;

  @NonNull
  public final LinearLayout todaySleepInfoContainer;

  @NonNull
  public final ConstraintLayout todayStatisticContainer;

  /**
   * The seven weeklyStep fields map one to one onto R.id.weekly_step_1 through R.id.weekly_step_7,
   * and each holds the nested binding built from that view.
   */
  @NonNull
  public final SleepProgressBinding weeklyStep1;

  @NonNull
  public final SleepProgressBinding weeklyStep2;

  @NonNull
  public final SleepProgressBinding weeklyStep3;

  @NonNull
  public final SleepProgressBinding weeklyStep4;

  @NonNull
  public final SleepProgressBinding weeklyStep5;

  @NonNull
  public final SleepProgressBinding weeklyStep6;

  @NonNull
  public final SleepProgressBinding weeklyStep7;

  /**
   * Every argument is positional, and many share a type (four MaterialTextViews, three
   * ConstraintLayouts besides the root, seven SleepProgressBindings). A swapped argument at the
   * call in bind would compile silently, so that call must follow this parameter order exactly.
   */
  private SleepStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allowAccessButton,
      @NonNull ImageView iconTodayStepGoalAchieved, @NonNull ImageView secondImage,
      @NonNull ConstraintLayout missingPermissionLayout,
      @NonNull MaterialTextView notificationRequestDescription,
      @NonNull MaterialTextView notificationRequestHeader,
      @NonNull MaterialTextView profileSleepsTitle, @NonNull LinearLayout profileWeeklySleep,
      @NonNull CircularProgressBar todaySleepsProgressBar,
      @NonNull MaterialTextView sleepDurationText, @NonNull ConstraintLayout sleepStatsView,
      @NonNull LinearLayout todaySleepInfoContainer,
      @NonNull ConstraintLayout todayStatisticContainer,
      @NonNull SleepProgressBinding weeklyStep1, @NonNull SleepProgressBinding weeklyStep2,
      @NonNull SleepProgressBinding weeklyStep3, @NonNull SleepProgressBinding weeklyStep4,
      @NonNull SleepProgressBinding weeklyStep5, @NonNull SleepProgressBinding weeklyStep6,
      @NonNull SleepProgressBinding weeklyStep7) {
    this.rootView = rootView;
    this.allowAccessButton = allowAccessButton;
    this.iconTodayStepGoalAchieved = iconTodayStepGoalAchieved;
    this.secondImage = secondImage;
    // The parameter is named missingPermissionLayout, but it is stored in missingPermissionView;
    // both refer to the view found by R.id.missingPermissionView.
    this.missingPermissionView = missingPermissionLayout;
    this.notificationRequestDescription = notificationRequestDescription;
    this.notificationRequestHeader = notificationRequestHeader;
    this.profileSleepsTitle = profileSleepsTitle;
    this.profileWeeklySleep = profileWeeklySleep;
    this.todaySleepsProgressBar = todaySleepsProgressBar;
    this.sleepDurationText = sleepDurationText;
    this.sleepStatsView = sleepStatsView;
    this.todaySleepInfoContainer = todaySleepInfoContainer;
    this.todayStatisticContainer = todayStatisticContainer;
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
  public static SleepStatsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order listed below, and this order decides which id is reported when
      // several are missing; reordering them changes the error message but not a successful
      // result.
      id = R.id.allow_access;
      MaterialButton allowAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (allowAccessButton == null) {
        break missingId;
      }

      id = R.id.icon_today_step_goal_achieved;
      ImageView iconTodayStepGoalAchieved = ViewBindings.findChildViewById(rootView, id);
      if (iconTodayStepGoalAchieved == null) {
        break missingId;
      }

      // R.id.imageView6 supplies the secondImage field; the id and field names do not match.
      id = R.id.imageView6;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.missingPermissionView;
      ConstraintLayout missingPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (missingPermissionLayout == null) {
        break missingId;
      }

      id = R.id.notification_request_description;
      MaterialTextView notificationRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationRequestDescription == null) {
        break missingId;
      }

      id = R.id.notification_request_header;
      MaterialTextView notificationRequestHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationRequestHeader == null) {
        break missingId;
      }

      id = R.id.profile_sleeps_title;
      MaterialTextView profileSleepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSleepsTitle == null) {
        break missingId;
      }

      id = R.id.profile_weekly_sleep;
      LinearLayout profileWeeklySleep = ViewBindings.findChildViewById(rootView, id);
      if (profileWeeklySleep == null) {
        break missingId;
      }

      // R.id.progress_bar_today_sleeps supplies todaySleepsProgressBar, whose type is the
      // CircularProgressBar from the imported library.
      id = R.id.progress_bar_today_sleeps;
      CircularProgressBar todaySleepsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (todaySleepsProgressBar == null) {
        break missingId;
      }

      id = R.id.sleep_duration_text;
      MaterialTextView sleepDurationText = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationText == null) {
        break missingId;
      }

      // sleepStatsView is found by searching below the root and never matches the root itself, so
      // it is a different view from rootView even though both are ConstraintLayouts.
      id = R.id.sleep_stats_view;
      ConstraintLayout sleepStatsView = ViewBindings.findChildViewById(rootView, id);
      if (sleepStatsView == null) {
        break missingId;
      }

      id = R.id.today_sleep_info_container;
      LinearLayout todaySleepInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (todaySleepInfoContainer == null) {
        break missingId;
      }

      id = R.id.today_statistic_container;
      ConstraintLayout todayStatisticContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayStatisticContainer == null) {
        break missingId;
      }

      id = R.id.weekly_step_1;
      // Each weekly step follows the same two steps: find the view untyped, check it for null,
      // then wrap it with SleepProgressBinding.bind. Steps 2 to 7 repeat this pattern with their
      // own ids.
      View weeklyStep1 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep1 == null) {
        break missingId;
      }
      // This call is reached only after the null check above, so SleepProgressBinding.bind never
      // receives null from this method; anything it throws propagates out of bind unchanged.
      SleepProgressBinding binding_weeklyStep1 = SleepProgressBinding.bind(weeklyStep1);

      id = R.id.weekly_step_2;
      View weeklyStep2 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep2 == null) {
        break missingId;
      }
      SleepProgressBinding binding_weeklyStep2 = SleepProgressBinding.bind(weeklyStep2);

      id = R.id.weekly_step_3;
      View weeklyStep3 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep3 == null) {
        break missingId;
      }
      SleepProgressBinding binding_weeklyStep3 = SleepProgressBinding.bind(weeklyStep3);

      id = R.id.weekly_step_4;
      View weeklyStep4 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep4 == null) {
        break missingId;
      }
      SleepProgressBinding binding_weeklyStep4 = SleepProgressBinding.bind(weeklyStep4);

      id = R.id.weekly_step_5;
      View weeklyStep5 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep5 == null) {
        break missingId;
      }
      SleepProgressBinding binding_weeklyStep5 = SleepProgressBinding.bind(weeklyStep5);

      id = R.id.weekly_step_6;
      View weeklyStep6 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep6 == null) {
        break missingId;
      }
      SleepProgressBinding binding_weeklyStep6 = SleepProgressBinding.bind(weeklyStep6);

      id = R.id.weekly_step_7;
      View weeklyStep7 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyStep7 == null) {
        break missingId;
      }
      // After this last nested bind, all twenty lookups have succeeded, and only the constructor
      // call remains.
      SleepProgressBinding binding_weeklyStep7 = SleepProgressBinding.bind(weeklyStep7);

      // The root cast to ConstraintLayout happens only here, so a root of the wrong type is
      // detected only after all child lookups have passed.
      return new SleepStatsBinding((ConstraintLayout) rootView, allowAccessButton,
          iconTodayStepGoalAchieved, secondImage, missingPermissionLayout,
          notificationRequestDescription, notificationRequestHeader, profileSleepsTitle,
          profileWeeklySleep, todaySleepsProgressBar, sleepDurationText, sleepStatsView,
          todaySleepInfoContainer, todayStatisticContainer, binding_weeklyStep1, binding_weeklyStep2,
          binding_weeklyStep3, binding_weeklyStep4, binding_weeklyStep5, binding_weeklyStep6,
          binding_weeklyStep7);
    }
    // For example, if R.id.weekly_step_4 is absent, the bindings already built for steps 1 to 3
    // are dropped, id equals R.id.weekly_step_4, and the message names that id; steps 5 to 7 are
    // never searched.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
