/*
 * Binds a toolbar layout rooted at an EnhancedMotionLayout with a profile avatar, a greeting text
 * and a notification badge image; ExploreFragmentBinding.bind calls bind here on the root of its
 * included toolbar_view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.EnhancedMotionLayout;
import com.norvolio.wannawell.ui.custom.ProfileAvatar;

public final class HomeToolbarBinding implements ViewBinding {
  @NonNull
  private final EnhancedMotionLayout rootView;

  @NonNull
  public final ProfileAvatar toolbarUserProfileImage;

  @NonNull
  public final MaterialTextView greetingMoodText;

  @NonNull
  public final ImageView icNotificationBadge;

  /**
   * Parameter names differ from the fields they fill: avatar becomes toolbarUserProfileImage and
   * notificationBadge becomes icNotificationBadge.
   */
  private HomeToolbarBinding(@NonNull EnhancedMotionLayout rootView, @NonNull ProfileAvatar avatar,
      @NonNull MaterialTextView greetingMoodText, @NonNull ImageView notificationBadge) {
    this.rootView = rootView;
    this.toolbarUserProfileImage = avatar;
    this.greetingMoodText = greetingMoodText;
    this.icNotificationBadge = notificationBadge;
  }

  @Override
  @NonNull
  public EnhancedMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    // Every lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow id-name order, not constructor order, so with all three views missing the
      // message names greeting_mood_text.
      id = R.id.greeting_mood_text;
      MaterialTextView greetingMoodText = ViewBindings.findChildViewById(rootView, id);
      if (greetingMoodText == null) {
        break missingId;
      }

      id = R.id.ic_notification_badge;
      ImageView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.toolbar_user_profile_image;
      ProfileAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The bound view must itself be an EnhancedMotionLayout; when ExploreFragmentBinding passes
      // its included view, that view must be this type or a ClassCastException follows.
      return new HomeToolbarBinding((EnhancedMotionLayout) rootView, avatar, greetingMoodText,
          notificationBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
