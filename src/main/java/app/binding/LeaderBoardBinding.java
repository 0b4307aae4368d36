/*
 * Binds the leaderboard screen: a ConstraintLayout with start and end guidelines, a custom
 * toolbar, a tab strip and a ViewPager2. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or call bind on a view they already hold. On every
 * path, bind checks all five views before a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class LeaderBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The field name toolbar differs from the layout id toolbar_leader_board it is read from.
   */
  @NonNull
  public final ContentDetailToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private LeaderBoardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull TabLayout tabLayout,
      @NonNull ContentDetailToolbar toolbarLeaderBoard, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.tabLayout = tabLayout;
    this.toolbar = toolbarLeaderBoard;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root inflates without layout params taken from a parent and is never
   * attached.
   */
  @NonNull
  public static LeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the new root instead of parent; attaching,
    // when asked, happens in the next step.
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardBinding bind(@NonNull View rootView) {
    // Every lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Guidelines are looked up like any other view, so a layout without them fails bind even
      // though they only serve as positioning anchors.
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_leader_board;
      ContentDetailToolbar toolbarLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeaderBoard == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LeaderBoardBinding((ConstraintLayout) rootView, endGuideline, startGuideline,
          tabLayout, toolbarLeaderBoard, viewPager);
    }
    // Worked case: if viewPager is the only missing view, the four earlier lookups pass and the
    // message ends in package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
