/*
 * Binds the my-day screen, rooted at an EnhancedMotionLayout, to its buttons, content frame,
 * loading view, two RecyclerViews and two included layouts that each get a nested binding. bind
 * checks eight ids in order and calls EmptyStateBinding.bind and HomeToolbarBinding.bind on the
 * included roots as soon as they are found. The result is either a binding with every field set or
 * a NullPointerException naming the first id missing at this level.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.EnhancedMotionLayout;
import com.norvolio.wannawell.ui.custom.LoadingView;

public final class MyDayBinding implements ViewBinding {
  @NonNull
  private final EnhancedMotionLayout rootView;

  @NonNull
  public final MaterialButton askYourCoachButton;

  @NonNull
  public final FrameLayout myDayContentView;

  /**
   * Nested binding whose root is the view under my_day_empty_state_view; its explore button is
   * reached as emptyStateView.exploreButton.
   */
  @NonNull
  public final EmptyStateBinding emptyStateView;

  @NonNull
  public final LoadingView loadingGif;

  @NonNull
  public final HomeToolbarBinding myDayToolbarView;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvMyDay;

  @NonNull
  public final MaterialButton scrollToSectionButton;

  /**
   * The parameters askCoachButton and toolbarView map to the fields askYourCoachButton and
   * myDayToolbarView; the argument order in bind decides the pairing.
   */
  private MyDayBinding(@NonNull EnhancedMotionLayout rootView,
      @NonNull MaterialButton askCoachButton, @NonNull FrameLayout myDayContentView,
      @NonNull EmptyStateBinding emptyStateView, @NonNull LoadingView loadingGif,
      @NonNull HomeToolbarBinding toolbarView, @NonNull RecyclerView rvCalendar,
      @NonNull RecyclerView rvMyDay, @NonNull MaterialButton scrollToSectionButton) {
    this.rootView = rootView;
    this.askYourCoachButton = askCoachButton;
    this.myDayContentView = myDayContentView;
    this.emptyStateView = emptyStateView;
    this.loadingGif = loadingGif;
    this.myDayToolbarView = toolbarView;
    this.rvCalendar = rvCalendar;
    this.rvMyDay = rvMyDay;
    this.scrollToSectionButton = scrollToSectionButton;
  }

  @Override
  @NonNull
  public EnhancedMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ask_your_coach_button;
      MaterialButton askCoachButton = ViewBindings.findChildViewById(rootView, id);
      if (askCoachButton == null) {
        break missingId;
      }

      id = R.id.my_day_content_view;
      FrameLayout myDayContentView = ViewBindings.findChildViewById(rootView, id);
      if (myDayContentView == null) {
        break missingId;
      }

      id = R.id.my_day_empty_state_view;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // EmptyStateBinding.bind casts this view to LinearLayout and requires
      // empty_state_explore_button inside it. A missing button therefore throws at this point,
      // before my_day_loading_gif and the later ids are checked.
      EmptyStateBinding binding_emptyStateView = EmptyStateBinding.bind(emptyStateView);

      id = R.id.my_day_loading_gif;
      LoadingView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.my_day_toolbar_view;
      // Found as a plain View; HomeToolbarBinding.bind below turns it into the typed nested
      // binding.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      HomeToolbarBinding binding_toolbarView = HomeToolbarBinding.bind(toolbarView);

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rv_my_day;
      RecyclerView rvMyDay = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDay == null) {
        break missingId;
      }

      id = R.id.scroll_to_section_button;
      MaterialButton scrollToSectionButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToSectionButton == null) {
        break missingId;
      }

      // The root is cast to EnhancedMotionLayout only after every lookup and both nested binds
      // have succeeded.
      return new MyDayBinding((EnhancedMotionLayout) rootView, askCoachButton, myDayContentView,
          binding_emptyStateView, loadingGif, binding_toolbarView, rvCalendar, rvMyDay,
          scrollToSectionButton);
    }
    // id holds whichever of the eight ids failed. For example, the message ends in id/rv_calendar
    // when the calendar list is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
