/*
 * Binds the explore screen layout: a dismissible announcement card with header, description, icon,
 * close icon and button, two ViewStubs for content and guest variants, a Lottie loading animation,
 * a NestedScrollView, and an included toolbar wrapped in HomeToolbarBinding. bind looks up all
 * eleven views in a fixed order and builds the binding only when all are present. The toolbar step
 * then calls HomeToolbarBinding.bind on the included view, so a view missing inside the include
 * surfaces from that nested call.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ExploreFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton announcementButton;

  @NonNull
  public final MaterialCardView announcementCard;

  @NonNull
  public final ImageView announcementCloseIcon;

  @NonNull
  public final MaterialTextView announcementDescription;

  @NonNull
  public final MaterialTextView announcementHeader;

  @NonNull
  public final ImageView announcementIcon;

  /**
   * Holds the stub itself; ViewStub.inflate removes the stub from its parent, so after inflation
   * this field no longer points at anything on screen, and the inflated view must be taken from
   * inflate's return value.
   */
  @NonNull
  public final ViewStub exploreContentStub;

  @NonNull
  public final ViewStub exploreGuestStub;

  @NonNull
  public final LottieAnimationView exploreLoadingGif;

  @NonNull
  public final NestedScrollView exploreNestedScrollView;

  /**
   * A nested binding rather than a View; its root is reached through toolbarView.getRoot(), which
   * HomeToolbarBinding types as EnhancedMotionLayout.
   */
  @NonNull
  public final HomeToolbarBinding toolbarView;

  private ExploreFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton announcementButton, @NonNull MaterialCardView announcementCard,
      @NonNull ImageView announcementCloseIcon, @NonNull MaterialTextView announcementDescription,
      @NonNull MaterialTextView announcementHeader, @NonNull ImageView announcementIcon,
      @NonNull ViewStub exploreContentStub, @NonNull ViewStub exploreGuestStub,
      @NonNull LottieAnimationView exploreLoadingGif,
      @NonNull NestedScrollView exploreNestedScrollView,
      @NonNull HomeToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.announcementButton = announcementButton;
    this.announcementCard = announcementCard;
    this.announcementCloseIcon = announcementCloseIcon;
    this.announcementDescription = announcementDescription;
    this.announcementHeader = announcementHeader;
    this.announcementIcon = announcementIcon;
    this.exploreContentStub = exploreContentStub;
    this.exploreGuestStub = exploreGuestStub;
    this.exploreLoadingGif = exploreLoadingGif;
    this.exploreNestedScrollView = exploreNestedScrollView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreFragmentBinding bind(@NonNull View rootView) {
    // Every lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.announcement_button;
      MaterialButton announcementButton = ViewBindings.findChildViewById(rootView, id);
      if (announcementButton == null) {
        break missingId;
      }

      // This id is camelCase unlike its neighbours; the R.id constant here must match the layout's
      // id exactly, whatever its style.
      id = R.id.announcementCard;
      MaterialCardView announcementCard = ViewBindings.findChildViewById(rootView, id);
      if (announcementCard == null) {
        break missingId;
      }

      id = R.id.announcement_close_icon;
      ImageView announcementCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcementCloseIcon == null) {
        break missingId;
      }

      id = R.id.announcement_description;
      MaterialTextView announcementDescription = ViewBindings.findChildViewById(rootView, id);
      if (announcementDescription == null) {
        break missingId;
      }

      id = R.id.announcement_header;
      MaterialTextView announcementHeader = ViewBindings.findChildViewById(rootView, id);
      if (announcementHeader == null) {
        break missingId;
      }

      id = R.id.announcement_icon;
      ImageView announcementIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcementIcon == null) {
        break missingId;
      }

      id = R.id.explore_content_stub;
      ViewStub exploreContentStub = ViewBindings.findChildViewById(rootView, id);
      if (exploreContentStub == null) {
        break missingId;
      }

      id = R.id.explore_guest_stub;
      ViewStub exploreGuestStub = ViewBindings.findChildViewById(rootView, id);
      if (exploreGuestStub == null) {
        break missingId;
      }

      id = R.id.explore_loading_gif;
      LottieAnimationView exploreLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (exploreLoadingGif == null) {
        break missingId;
      }

      id = R.id.explore_nested_scroll_view;
      NestedScrollView exploreNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exploreNestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      // Taken as a plain View because its type is checked later, when HomeToolbarBinding.bind
      // casts it to EnhancedMotionLayout.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only after all outer lookups succeed; if one of the three views inside the include is
      // missing, the nested NullPointerException names that inner id instead of toolbar_view.
      HomeToolbarBinding binding_toolbarView = HomeToolbarBinding.bind(toolbarView);

      // Only the outer root is cast here; the toolbar's root was already cast inside the nested
      // bind.
      return new ExploreFragmentBinding((ConstraintLayout) rootView, announcementButton,
          announcementCard, announcementCloseIcon, announcementDescription, announcementHeader,
          announcementIcon, exploreContentStub, exploreGuestStub, exploreLoadingGif,
          exploreNestedScrollView, binding_toolbarView);
    }
    // The message names only the first missing outer id; later ids in the sequence are not checked
    // once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
