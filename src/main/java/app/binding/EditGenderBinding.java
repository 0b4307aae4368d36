/*
 * Binds a gender editing screen under a FrameLayout root. It holds three SelectionOptionView
 * choices, a LinearLayout, a ConstraintLayout, a toolbar, a next button and two text views. Either
 * inflate overload builds activity_edit_gender and calls bind. bind resolves nine ids in a fixed
 * order, casts them and returns a binding, or throws a NullPointerException naming the first
 * missing id. Fields are final and set once in the private constructor, so a binding reflects the
 * view tree present when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;
import com.norvolio.wannawell.ui.custom.SelectionOptionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditGenderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SelectionOptionView femaleOption;

  public final ConstraintLayout frameRv;

  public final LinearLayout genders;

  /**
   * Holds the ContentDetailToolbar found under the inner_constraint id.
   */
  public final ContentDetailToolbar innerConstraint;

  public final SelectionOptionView maleOption;

  /**
   * Looked up by the next_name id.
   */
  public final MaterialButton nextButton;

  public final SelectionOptionView preferNotToSayOption;

  /**
   * Looked up by the subheader2 id.
   */
  public final MaterialTextView subheader;

  public final MaterialTextView textName;

  private EditGenderBinding(FrameLayout rootView, SelectionOptionView femaleOption,
      ConstraintLayout frameRv, LinearLayout genders, ContentDetailToolbar innerConstraint,
      SelectionOptionView maleOption, MaterialButton nextButton,
      SelectionOptionView preferNotToSayOption, MaterialTextView subheader,
      MaterialTextView textName) {
    this.rootView = rootView;
    this.femaleOption = femaleOption;
    this.frameRv = frameRv;
    this.genders = genders;
    this.innerConstraint = innerConstraint;
    this.maleOption = maleOption;
    this.nextButton = nextButton;
    this.preferNotToSayOption = preferNotToSayOption;
    this.subheader = subheader;
    this.textName = textName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The inflated root gets no layout params from a parent and is
   * attached nowhere until the caller adds it.
   */
  public static EditGenderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so it returns the layout root for bind. The root is added
   * to parent by hand afterwards. With attachToParent true and a null parent, addView throws a
   * NullPointerException.
   */
  public static EditGenderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are relative to rootView, so it must be the root of activity_edit_gender or a view
   * containing all nine ids.
   */
  public static EditGenderBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.female_option;
      SelectionOptionView femaleOption =
          (SelectionOptionView) ViewBindings.findChildViewById(rootView, id);
      if (femaleOption == null) {
        break missingId;
      }

      id = R.id.frame_rv;
      ConstraintLayout frameRv = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameRv == null) {
        break missingId;
      }

      id = R.id.genders;
      LinearLayout genders = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genders == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      // A view under inner_constraint that is not a ContentDetailToolbar fails this cast with
      // ClassCastException rather than the missing-view error.
      ContentDetailToolbar innerConstraint =
          (ContentDetailToolbar) ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.male_option;
      SelectionOptionView maleOption =
          (SelectionOptionView) ViewBindings.findChildViewById(rootView, id);
      if (maleOption == null) {
        break missingId;
      }

      id = R.id.next_name;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prefer_not_to_say_option;
      SelectionOptionView preferNotToSayOption =
          (SelectionOptionView) ViewBindings.findChildViewById(rootView, id);
      if (preferNotToSayOption == null) {
        break missingId;
      }

      id = R.id.subheader2;
      MaterialTextView subheader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.text_name;
      MaterialTextView textName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all nine lookups succeed. A wrong root type is
      // reported only when every child is present.
      return new EditGenderBinding((FrameLayout) rootView, femaleOption, frameRv, genders,
          innerConstraint, maleOption, nextButton, preferNotToSayOption, subheader, textName);
    }
    // Example: if female_option is found but frame_rv is absent, id holds frame_rv and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
