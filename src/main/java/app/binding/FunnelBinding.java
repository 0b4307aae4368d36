/*
 * Creates or wraps the activity_funnel layout, which has a ConstraintLayout root. It holds back
 * and close icons, an actions container, a next button, a non-swipeable pager and a progress bar.
 * Both inflate overloads end in bind, which finds the six children by id and fails on the first
 * missing one. The caller owns the returned root and must attach it itself unless attachToParent
 * did so.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.NonSwipeableViewPager;

public final class FunnelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backArrowSurvey;

  public final ImageView close;

  /**
   * Typed as ConstraintLayout, so the actions container is a nested layout inside the root. The
   * lookup fails with ClassCastException if the view with this id is another type.
   */
  public final ConstraintLayout funnelActionsContainer;

  public final MaterialButton nextButton;

  public final NonSwipeableViewPager pagerFunnel;

  public final LinearProgressIndicator progressFunnel;

  private FunnelBinding(ConstraintLayout rootView, ImageView backArrowSurvey, ImageView close,
      ConstraintLayout funnelActionsContainer, MaterialButton nextButton,
      NonSwipeableViewPager pagerFunnel, LinearProgressIndicator progressFunnel) {
    this.rootView = rootView;
    this.backArrowSurvey = backArrowSurvey;
    this.close = close;
    this.funnelActionsContainer = funnelActionsContainer;
    this.nextButton = nextButton;
    this.pagerFunnel = pagerFunnel;
    this.progressFunnel = progressFunnel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached to anything nor given layout
   * params derived from a parent.
   */
  @NonNull
  public static FunnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot set to false, so that inflate returns the funnel layout's
   * own root rather than the parent. The parent is still passed so that its LayoutParams type is
   * applied to the root.
   */
  @NonNull
  public static FunnelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_funnel, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      // Adding the view after inflation, rather than inside inflate, keeps root pointing at the
      // funnel layout, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, from back_arrow_survey to progress_funnel. A layout missing
   * next_button is reported after three successful lookups, and the pager and progress bar are
   * never looked up.
   */
  @NonNull
  public static FunnelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_arrow_survey;
      ImageView backArrowSurvey = ViewBindings.findChildViewById(rootView, id);
      if (backArrowSurvey == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.funnel_actions_container;
      ConstraintLayout funnelActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (funnelActionsContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager_funnel;
      NonSwipeableViewPager pagerFunnel = ViewBindings.findChildViewById(rootView, id);
      if (pagerFunnel == null) {
        break missingId;
      }

      id = R.id.progress_funnel;
      LinearProgressIndicator progressFunnel = ViewBindings.findChildViewById(rootView, id);
      if (progressFunnel == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. funnelActionsContainer being
      // one does not satisfy it.
      return new FunnelBinding((ConstraintLayout) rootView, backArrowSurvey, close,
          funnelActionsContainer, nextButton, pagerFunnel, progressFunnel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
