/*
 * Gives typed access to a challenge detail screen whose root is a CoordinatorLayout. The screen
 * holds an action bar view, app bar and collapsing toolbar layouts, an image, a content layout, a
 * join button, an overlay card, tabs and a ViewPager2. bind looks up eleven child views by id in a
 * fixed order and casts each to its field's class. It builds the binding only when all eleven are
 * found. A missing view stops the lookups at that point and raises a NullPointerException carrying
 * the resource name of its id. A layout that drops or renames one of these ids therefore fails the
 * first time bind runs.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChallengeDetailBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it as a CoordinatorLayout so callers
   * need no cast.
   */
  private final CoordinatorLayout rootView;

  public final ChallengeDetailActionBarView actionBarView;

  public final AppBarLayout appBarLayout;

  public final ShapeableImageView challengeImage;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final ConstraintLayout contentCard;

  public final MaterialButton joinButton;

  public final MaterialCardView overlayView;

  /**
   * Declared as a plain View, so bind stores the lookup result without a cast and any view class
   * under this id is accepted.
   */
  public final View passiveChallengeStartLine;

  /**
   * Filled from the passive_mini_challenge_start_button_container id.
   */
  public final FrameLayout passiveValsaRioStartButtonContainer;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private ChallengeDetailBinding(CoordinatorLayout rootView,
      ChallengeDetailActionBarView actionBarView, AppBarLayout appBarLayout,
      ShapeableImageView challengeImage, CollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout contentCard, MaterialButton joinButton, MaterialCardView overlayView,
      View passiveChallengeStartLine, FrameLayout passiveValsaRioStartButtonContainer,
      TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.appBarLayout = appBarLayout;
    this.challengeImage = challengeImage;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentCard = contentCard;
    this.joinButton = joinButton;
    this.overlayView = overlayView;
    this.passiveChallengeStartLine = passiveChallengeStartLine;
    this.passiveValsaRioStartButtonContainer = passiveValsaRioStartButtonContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup is relative to rootView, so the caller must pass the screen's root and not one of
   * its children.
   */
  public static ChallengeDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. When several ids are absent, only the first one in this
      // sequence appears in the message.
      id = R.id.actionBarView;
      ChallengeDetailActionBarView actionBarView =
          (ChallengeDetailActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.challenge_image;
      ShapeableImageView challengeImage =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (challengeImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_card;
      ConstraintLayout contentCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.join_button;
      MaterialButton joinButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.overlayView;
      MaterialCardView overlayView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.passive_challenge_start_line;
      View passiveChallengeStartLine = ViewBindings.findChildViewById(rootView, id);
      if (passiveChallengeStartLine == null) {
        break missingId;
      }

      id = R.id.passive_mini_challenge_start_button_container;
      FrameLayout passiveValsaRioStartButtonContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (passiveValsaRioStartButtonContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root of the wrong type is
      // therefore reported only when all eleven children exist.
      return new ChallengeDetailBinding((CoordinatorLayout) rootView, actionBarView, appBarLayout,
          challengeImage, collapsingToolbarLayout, contentCard, joinButton, overlayView,
          passiveChallengeStartLine, passiveValsaRioStartButtonContainer, tabLayout,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
