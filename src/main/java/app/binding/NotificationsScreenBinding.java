/*
 * Binds a notifications screen layout rooted in a ConstraintLayout to final fields: an empty-state
 * container, a ContentDetailToolbar, a nested binding for an included no-result card, a content
 * container, a LottieAnimationView and a RecyclerView. bind is the only entry point. It resolves
 * the children in a fixed order, and for the included card it wraps the found view with
 * NoResultBinding.bind before moving on. The first missing id ends the search with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class NotificationsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyStateNotification;

  /**
   * Holds the view found under R.id.inner_constraint. That view is typed as ContentDetailToolbar,
   * not as a constraint layout.
   */
  @NonNull
  public final ContentDetailToolbar innerConstraint;

  /**
   * Stores a NoResultBinding rather than the raw card view. The card's root and its children are
   * reached through that object's fields.
   */
  @NonNull
  public final NoResultBinding noResultCardNotification;

  @NonNull
  public final ConstraintLayout notificationsContentContainer;

  @NonNull
  public final LottieAnimationView notificationsLoadingGif;

  @NonNull
  public final RecyclerView rvNotificationDay;

  /**
   * Private, so bind is the only caller, and it supplies the already wrapped NoResultBinding for
   * the card.
   */
  private NotificationsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyStateNotification,
      @NonNull ContentDetailToolbar innerConstraint,
      @NonNull NoResultBinding noResultCardNotification,
      @NonNull ConstraintLayout notificationsContentContainer,
      @NonNull LottieAnimationView notificationsLoadingGif,
      @NonNull RecyclerView rvNotificationDay) {
    this.rootView = rootView;
    this.emptyStateNotification = emptyStateNotification;
    this.innerConstraint = innerConstraint;
    this.noResultCardNotification = noResultCardNotification;
    this.notificationsContentContainer = notificationsContentContainer;
    this.notificationsLoadingGif = notificationsLoadingGif;
    this.rvNotificationDay = rvNotificationDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.empty_state_notification;
      LinearLayout emptyStateNotification = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateNotification == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      ContentDetailToolbar innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.no_result_card_notification;
      // Found as a plain View because it is only used as the root handed to NoResultBinding.bind.
      // No cast to a specific widget class happens here.
      View noResultCardNotification = ViewBindings.findChildViewById(rootView, id);
      if (noResultCardNotification == null) {
        break missingId;
      }
      // Runs only after the null check, so NoResultBinding.bind never receives a missing view.
      // Lookups for the remaining children continue only after it returns.
      NoResultBinding noResultBinding = NoResultBinding.bind(noResultCardNotification);

      id = R.id.notifications_content_container;
      // This id is checked after the nested card. If both the card and this container are missing,
      // the message names the card.
      ConstraintLayout notificationsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContentContainer == null) {
        break missingId;
      }

      id = R.id.notifications_loading_gif;
      LottieAnimationView notificationsLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLoadingGif == null) {
        break missingId;
      }

      id = R.id.rv_notification_day;
      RecyclerView rvNotificationDay = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationDay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup and the nested bind have
      // succeeded.
      return new NotificationsScreenBinding((ConstraintLayout) rootView, emptyStateNotification,
          innerConstraint, noResultBinding, notificationsContentContainer,
          notificationsLoadingGif, rvNotificationDay);
    }
    // id keeps the last value assigned before the break, so the message names exactly the child
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
