/*
 * Binds the change-language screen layout: inflate creates the view tree and bind resolves its
 * required children into public fields. Both inflate overloads end in bind. A binding therefore
 * exists only once the done button, the two SelectionOptionView choices, the ContentDetailToolbar
 * and both text views have been found. The root must be a ConstraintLayout; it is kept as rootView
 * and also exposed as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;
import com.norvolio.wannawell.ui.custom.SelectionOptionView;

public final class ChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeLanguageDoneButton;

  /**
   * Not looked up by id: bind fills this with the root itself, so contentLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SelectionOptionView englishOption;

  @NonNull
  public final ContentDetailToolbar innerConstraint;

  @NonNull
  public final MaterialTextView subheader;

  @NonNull
  public final MaterialTextView textName;

  @NonNull
  public final SelectionOptionView turkishOption;

  private ChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeLanguageDoneButton, @NonNull ConstraintLayout contentLayout,
      @NonNull SelectionOptionView englishOption, @NonNull ContentDetailToolbar innerConstraint,
      @NonNull MaterialTextView subheader, @NonNull MaterialTextView textName,
      @NonNull SelectionOptionView turkishOption) {
    this.rootView = rootView;
    this.changeLanguageDoneButton = changeLanguageDoneButton;
    this.contentLayout = contentLayout;
    this.englishOption = englishOption;
    this.innerConstraint = innerConstraint;
    this.subheader = subheader;
    this.textName = textName;
    this.turkishOption = turkishOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false), so the view is built without a parent and left
   * detached.
   */
  @NonNull
  public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand only when
   * attachToParent is true. In that case parent must be non-null, since parent.addView is called
   * on it. Either way the returned binding wraps the new root.
   */
  @NonNull
  public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageBinding bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    missingId: {
      id = R.id.change_language_done_button;
      MaterialButton changeLanguageDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageDoneButton == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. If the root is not a ConstraintLayout it
      // throws ClassCastException, even though the done button was already found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.english_option;
      SelectionOptionView englishOption = ViewBindings.findChildViewById(rootView, id);
      if (englishOption == null) {
        break missingId;
      }

      id = R.id.inner_constraint;
      ContentDetailToolbar innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.subheader2;
      MaterialTextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.text_name;
      MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.turkish_option;
      SelectionOptionView turkishOption = ViewBindings.findChildViewById(rootView, id);
      if (turkishOption == null) {
        break missingId;
      }

      return new ChangeLanguageBinding((ConstraintLayout) rootView, changeLanguageDoneButton,
          contentLayout, englishOption, innerConstraint, subheader, textName, turkishOption);
    }
    // Reached only by a break, with id still naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
