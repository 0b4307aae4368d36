/*
 * Wraps the inflated edit-password layout in an object whose public final fields point at its
 * required child views, so callers reach them without repeating id lookups. There are two ways in:
 * inflate, which inflates R.layout.activity_edit_password and passes the result to bind, or bind
 * called directly on a view the caller already has. bind looks up each child id in a fixed order
 * and hands the found views to the private constructor, which only stores them. The root must be a
 * ConstraintLayout because bind casts it, and every listed child must exist or bind throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class ActivityEditPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextInputLayout currentPassword;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialTextView errorCurrent;

  @NonNull
  public final MaterialTextView errorCurrentNewPassword;

  @NonNull
  public final TextInputLayout newPassword1;

  @NonNull
  public final TextInputEditText newPassword1Et;

  @NonNull
  public final TextInputLayout newPassword2;

  @NonNull
  public final TextInputEditText newPassword2Et;

  @NonNull
  public final TextInputEditText passwordCurrent;

  @NonNull
  public final TextView textLogin;

  /**
   * Holds the view found under R.id.toolbar_edit_password, a ContentDetailToolbar. The field name
   * does not follow that id, so search for backButton when tracing where it is used.
   */
  @NonNull
  public final ContentDetailToolbar backButton;

  private ActivityEditPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull TextInputLayout currentPassword,
      @NonNull MaterialButton doneButton, @NonNull MaterialTextView errorCurrent,
      @NonNull MaterialTextView errorCurrentNewPassword, @NonNull TextInputLayout newPassword1,
      @NonNull TextInputEditText newPassword1Et, @NonNull TextInputLayout newPassword2,
      @NonNull TextInputEditText newPassword2Et, @NonNull TextInputEditText passwordCurrent,
      @NonNull TextView textLogin, @NonNull ContentDetailToolbar toolbarEditPassword) {
    // Only bind calls this private constructor, and only after every lookup has succeeded, so none
    // of these assignments receives null.
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.currentPassword = currentPassword;
    this.doneButton = doneButton;
    this.errorCurrent = errorCurrent;
    this.errorCurrentNewPassword = errorCurrentNewPassword;
    this.newPassword1 = newPassword1;
    this.newPassword1Et = newPassword1Et;
    this.newPassword2 = newPassword2;
    this.newPassword2Et = newPassword2Et;
    this.passwordCurrent = passwordCurrent;
    this.textLogin = textLogin;
    this.backButton = toolbarEditPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no parent-derived layout params and is
    // attached nowhere. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent, when given, only supplies layout
    // params; the view is added by hand below. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the same lookups apply whether or not the root was added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each break leaves id holding the id whose lookup returned null. The code after this block
    // turns that id into a resource name for the message.
    missingId: {
      id = R.id.content_container;
      // findChildViewById is generic, so its result is cast to the variable's type on assignment.
      // A view with this id but a different class throws ClassCastException instead of reaching
      // the null check.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.current_password;
      TextInputLayout currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.error_current;
      MaterialTextView errorCurrent = ViewBindings.findChildViewById(rootView, id);
      if (errorCurrent == null) {
        break missingId;
      }

      id = R.id.error_current_new_password;
      MaterialTextView errorCurrentNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorCurrentNewPassword == null) {
        break missingId;
      }

      id = R.id.new_password1;
      TextInputLayout newPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (newPassword1 == null) {
        break missingId;
      }

      id = R.id.new_password1_et;
      TextInputEditText newPassword1Et = ViewBindings.findChildViewById(rootView, id);
      if (newPassword1Et == null) {
        break missingId;
      }

      id = R.id.new_password2;
      TextInputLayout newPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (newPassword2 == null) {
        break missingId;
      }

      id = R.id.new_password2_et;
      TextInputEditText newPassword2Et = ViewBindings.findChildViewById(rootView, id);
      if (newPassword2Et == null) {
        break missingId;
      }

      id = R.id.password_current;
      TextInputEditText passwordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (passwordCurrent == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_password;
      ContentDetailToolbar toolbarEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditPassword == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-id
      // message.
      return new ActivityEditPasswordBinding((ConstraintLayout) rootView, contentContainer,
          currentPassword, doneButton, errorCurrent, errorCurrentNewPassword, newPassword1,
          newPassword1Et, newPassword2, newPassword2Et, passwordCurrent, textLogin,
          toolbarEditPassword);
    }
    // getResourceName yields the package-qualified name. For example, a missing done_button is
    // reported by its full resource name, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException, so a catch for any other exception type
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
