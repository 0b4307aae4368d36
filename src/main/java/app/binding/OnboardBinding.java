/*
 * Binds the activity_onboard layout under a ConstraintLayout root. The layout holds a ViewPager2,
 * its scrolling page indicator, two buttons, two text views and four guidelines. Both inflate
 * overloads build the view tree and hand its root to bind. bind resolves the ten children by ID in
 * a fixed order and throws, naming the first one absent. getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class OnboardBinding implements ViewBinding {
  // <editor-fold desc="Fields">
  public final Guideline buttonGuideline;
  public final Guideline endGuideline;
  public final MaterialButton guestLoginButton;
  public final Guideline imageGuideline;
  /**
   * Bound from onboard_indicator. The pager and the indicator are exposed separately, and nothing
   * in this class connects them.
   */
  public final ScrollingPagerIndicator indicator;
  public final MaterialTextView orText;
  public final ViewPager2 pager;
  public final MaterialTextView registeredUserText;
  public final MaterialButton startButton;
  /**
   * All four guidelines are null-checked like the other views, so a layout without any one of them
   * cannot be bound.
   */
  public final Guideline startGuideline;
  // </editor-fold>
  private final ConstraintLayout rootView;

  private OnboardBinding(final ConstraintLayout rootView, final Guideline buttonGuideline,
      final Guideline endGuideline, final MaterialButton guestLoginButton,
      final Guideline imageGuideline, final ScrollingPagerIndicator onboardIndicator,
      final MaterialTextView orText, final ViewPager2 pager,
      final MaterialTextView registeredUserText, final MaterialButton startButton,
      final Guideline startGuideline) {
    this.rootView = rootView;
    this.buttonGuideline = buttonGuideline;
    this.endGuideline = endGuideline;
    this.guestLoginButton = guestLoginButton;
    this.imageGuideline = imageGuideline;
    this.indicator = onboardIndicator;
    this.orText = orText;
    this.pager = pager;
    this.registeredUserText = registeredUserText;
    this.startButton = startButton;
    this.startGuideline = startGuideline;
  }

  /**
   * All ten lookups run before the cast. A root that contains all ten children but is not a
   * ConstraintLayout therefore produces a ClassCastException rather than the missing-view
   * exception.
   */
  public static OnboardBinding bind(final View rootView) {
    int id;
    // Leaving this block means a required view is missing; id holds its resource ID.
    missingId: {
      // <editor-fold desc="Views">
      id = R.id.button_guideline;
      final Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      final Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guest_login_button;
      final MaterialButton guestLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginButton == null) {
        break missingId;
      }

      id = R.id.image_guideline;
      final Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.onboard_indicator;
      final ScrollingPagerIndicator onboardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardIndicator == null) {
        break missingId;
      }

      id = R.id.or_text;
      final MaterialTextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.pager;
      final ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.registered_user_text;
      final MaterialTextView registeredUserText = ViewBindings.findChildViewById(rootView, id);
      if (registeredUserText == null) {
        break missingId;
      }

      id = R.id.start_button;
      final MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      final Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }
      // </editor-fold>
      return new OnboardBinding((ConstraintLayout) rootView, buttonGuideline, endGuideline,
          guestLoginButton, imageGuideline, onboardIndicator, orText, pager, registeredUserText,
          startButton, startGuideline);
    }
    // For example, if the pager is the only missing child, the six lookups before it have passed
    // and id is R.id.pager when this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and is never
   * attached; the null parent is never dereferenced, because addView is skipped.
   */
  public static OnboardBinding inflate(final LayoutInflater inflater) {
    return OnboardBinding.inflate(inflater, null, false);
  }

  public static OnboardBinding inflate(final LayoutInflater inflater, final ViewGroup rootView,
      final boolean attachToRoot) {
    // Passing false makes inflate return the layout root itself rather than the parent, which bind
    // needs because it casts that view to ConstraintLayout.
    final var root = inflater.inflate(R.layout.activity_onboard, rootView, false);
    if (attachToRoot) {
      // This runs before bind, so with attachToRoot true the view is already in the parent even if
      // bind then throws.
      rootView.addView(root);
    }
    return OnboardBinding.bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
