/*
 * Binds a tabbed list screen: a ConstraintLayout root with a filter button, a TabLayout, a
 * ViewPager2 and an included search header. bind is the only entry point; it finds each child by
 * id in order and throws on the first one missing. It wraps the header in its own
 * SearchHeaderBinding. The TabLayout and ViewPager2 are only held side by side, and nothing here
 * links them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.norvolio.wannawell.R;

public final class TabbedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton filterContentButton;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding whose root is the child with id toolbar_view_challenge_list; the constructor
   * receives it under the name toolbar.
   */
  @NonNull
  public final SearchHeaderBinding toolbarViewChallengeList;

  @NonNull
  public final ViewPager2 viewPager;

  private TabbedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton filterContentButton, @NonNull TabLayout tabLayout,
      @NonNull SearchHeaderBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.filterContentButton = filterContentButton;
    this.tabLayout = tabLayout;
    this.toolbarViewChallengeList = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedListBinding bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    missingId: {
      id = R.id.filter_content_button;
      MaterialButton filterContentButton = ViewBindings.findChildViewById(rootView, id);
      if (filterContentButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_view_challenge_list;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only once the header view was found, and before the ViewPager2 lookup, so it runs
      // even when that later lookup fails.
      SearchHeaderBinding binding_toolbar = SearchHeaderBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabbedListBinding((ConstraintLayout) rootView, filterContentButton, tabLayout,
          binding_toolbar, viewPager);
    }
    // id still names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
