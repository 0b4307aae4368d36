/*
 * Gives typed access to the views of a detail screen with a collapsing header: a fragment
 * container, a custom action bar, a Lottie animation, an app bar and collapsing toolbar, an image,
 * a join button with its border and frame, and an overlay card. bind fetches the ten children by
 * id, stops at the first one that is absent, and passes them to the private constructor. The
 * constructor's parameter order differs from the field declaration order. The object only stores
 * references and does not configure any view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView;

public final class ChallengeDetailBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView aboutFragmentContainer;

  @NonNull
  public final ChallengeDetailActionBarView actionBarView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView challengeImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final View joinButtonBorder;

  @NonNull
  public final FrameLayout joinButtonSectionFrame;

  /**
   * Set from the constructor's loadingAnimation parameter; it is the view found under
   * R.id.active_challenge_loading_gif.
   */
  @NonNull
  public final LottieAnimationView activeChallengeLoadingGif;

  @NonNull
  public final MaterialCardView overlayView;

  /**
   * Parameters follow the lookup order in bind, not the field order: the Lottie view comes third,
   * right after the action bar. Only the plain View parameter would accept a misplaced argument
   * without a compile error, so keep the call below in step with this list.
   */
  private ChallengeDetailBinding3(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView aboutFragmentContainer,
      @NonNull ChallengeDetailActionBarView actionBarView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull AppBarLayout appBarLayout,
      @NonNull ShapeableImageView challengeImage,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull MaterialButton joinButton,
      @NonNull View joinButtonBorder, @NonNull FrameLayout joinButtonSectionFrame,
      @NonNull MaterialCardView overlayView) {
    this.rootView = rootView;
    this.aboutFragmentContainer = aboutFragmentContainer;
    this.actionBarView = actionBarView;
    // The only assignment where the parameter name and the field name differ.
    this.activeChallengeLoadingGif = loadingAnimation;
    this.appBarLayout = appBarLayout;
    this.challengeImage = challengeImage;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.joinButton = joinButton;
    this.joinButtonBorder = joinButtonBorder;
    this.joinButtonSectionFrame = joinButtonSectionFrame;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailBinding3 bind(@NonNull View rootView) {
    int id;
    // Each step below sets id before its lookup so the error path can report it.
    missingId: {
      id = R.id.about_fragment_container;
      FragmentContainerView aboutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.actionBarView;
      // The generic lookup takes its type from this assignment, so a view of another class under
      // this id fails with ClassCastException instead of the missing-view message.
      ChallengeDetailActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.active_challenge_loading_gif;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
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

      id = R.id.join_button;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.join_button_border;
      View joinButtonBorder = ViewBindings.findChildViewById(rootView, id);
      if (joinButtonBorder == null) {
        break missingId;
      }

      id = R.id.join_button_section_frame;
      FrameLayout joinButtonSectionFrame = ViewBindings.findChildViewById(rootView, id);
      if (joinButtonSectionFrame == null) {
        break missingId;
      }

      id = R.id.overlayView;
      MaterialCardView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's order, which matches the lookup order above.
      return new ChallengeDetailBinding3((ConstraintLayout) rootView, aboutFragmentContainer,
          actionBarView, loadingAnimation, appBarLayout, challengeImage, collapsingToolbarLayout,
          joinButton, joinButtonBorder, joinButtonSectionFrame, overlayView);
    }
    // Only the first missing id in the sequence is reported; once that view is restored, the next
    // missing one, if any, shows up on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
