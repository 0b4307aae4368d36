/*
 * Binds the activity_edit_age layout, whose root must be a FrameLayout, to typed fields. Either
 * inflate overload creates the layout and passes its root to bind, which searches for six required
 * child ids and hands them all to the private constructor. Several fields are filled from ids
 * whose names differ from the field names, so a layout change must keep those ids. A missing view
 * makes bind throw a NullPointerException naming the first absent id in its search order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class EditAgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView birthdayCard;

  @NonNull
  public final MaterialTextView birthdayText;

  /**
   * Filled from the ConstraintLayout with id frame_rv.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * Filled from the view with id inner_constraint; the constructor parameter keeps that id's name.
   */
  @NonNull
  public final ContentDetailToolbar toolbar;

  /**
   * Filled from the button with id next_name.
   */
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialTextView textName;

  private EditAgeBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView birthdayCard,
      @NonNull MaterialTextView birthdayText, @NonNull ConstraintLayout frameLayout,
      @NonNull ContentDetailToolbar innerConstraint, @NonNull MaterialButton nextName,
      @NonNull MaterialTextView textName) {
    this.rootView = rootView;
    this.birthdayCard = birthdayCard;
    this.birthdayText = birthdayText;
    this.frameLayout = frameLayout;
    this.toolbar = innerConstraint;
    this.nextButton = nextName;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and is left
   * unattached.
   */
  @NonNull
  public static EditAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which is what bind needs; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAgeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.birthday_card;
      MaterialCardView birthdayCard = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCard == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      MaterialTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.frame_rv;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      ContentDetailToolbar innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.next_name;
      MaterialButton nextName = ViewBindings.findChildViewById(rootView, id);
      if (nextName == null) {
        break missingId;
      }

      id = R.id.text_name;
      MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new EditAgeBinding((FrameLayout) rootView, birthdayCard, birthdayText, frameLayout,
          innerConstraint, nextName, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
