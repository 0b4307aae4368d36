/*
 * Binds a screen layout rooted at a CoordinatorLayout that holds an app bar with a collapsing
 * toolbar and image, a custom action bar, a Lottie loading animation, a content card with a tab
 * strip and pager, and an overlay card. bind resolves all nine views in one pass and either
 * returns a fully populated binding or throws, so there is no partial result. Every public field
 * is therefore non-null once an instance exists, and getRoot returns the CoordinatorLayout the
 * lookups ran under.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView;

public final class ChallengeDetailBinding6 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChallengeDetailActionBarView actionBarView;

  @NonNull
  public final LottieAnimationView activeChallengeLoadingGif;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView challengeImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentCard;

  @NonNull
  public final MaterialCardView overlayView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * argument was found.
   */
  private ChallengeDetailBinding6(@NonNull CoordinatorLayout rootView,
      @NonNull ChallengeDetailActionBarView actionBarView,
      @NonNull LottieAnimationView activeChallengeLoadingGif, @NonNull AppBarLayout appBarLayout,
      @NonNull ShapeableImageView challengeImage,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentCard, @NonNull MaterialCardView overlayView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.activeChallengeLoadingGif = activeChallengeLoadingGif;
    this.appBarLayout = appBarLayout;
    this.challengeImage = challengeImage;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentCard = contentCard;
    this.overlayView = overlayView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Each id is resolved below rootView with ViewBindings.findChildViewById, which searches
   * rootView's descendants rather than rootView itself; the first null breaks out of the labeled
   * block to the throw.
   */
  @NonNull
  public static ChallengeDetailBinding6 bind(@NonNull View rootView) {
    // Every lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order matters only for the error: if several views are missing, the message names the
      // first one in this sequence, here actionBarView.
      id = R.id.actionBarView;
      ChallengeDetailActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.active_challenge_loading_gif;
      // findChildViewById is generic, so the type comes from this assignment; a view under this id
      // whose class is not LottieAnimationView throws ClassCastException here rather than reaching
      // the missing-view message.
      LottieAnimationView activeChallengeLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeLoadingGif == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.challenge_image;
      ShapeableImageView challengeImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_card;
      ConstraintLayout contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.overlayView;
      MaterialCardView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all nine lookups pass, so a missing view
      // is always reported before a wrong root type.
      return new ChallengeDetailBinding6((CoordinatorLayout) rootView, actionBarView,
          activeChallengeLoadingGif, appBarLayout, challengeImage, collapsingToolbarLayout,
          contentCard, overlayView, tabLayout, viewPager);
    }
    // Worked case: if tab_layout is missing, id still holds R.id.tabLayout, and the message reads
    // "Missing required view with ID: package:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
