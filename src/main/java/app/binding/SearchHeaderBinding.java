/*
 * Binds a search header whose root is a MotionLayout. It exposes a FrameLayout search container, a
 * TextInputEditText, a TextInputLayout, a title text and a custom profile avatar. bind resolves
 * the five children by id in order and builds the holder only when all of them exist. getRoot
 * hands back the root typed as MotionLayout, so callers can use MotionLayout's transition methods
 * without a cast.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ProfileAvatar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout searchContainerCard;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextField;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ProfileAvatar toolbarUserProfileImage;

  private SearchHeaderBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout searchContainerCard, @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchTextField, @NonNull MaterialTextView titleText,
      @NonNull ProfileAvatar toolbarUserProfileImage) {
    this.rootView = rootView;
    this.searchContainerCard = searchContainerCard;
    this.searchEditText = searchEditText;
    this.searchTextField = searchTextField;
    this.titleText = titleText;
    this.toolbarUserProfileImage = toolbarUserProfileImage;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // The covariant return type MotionLayout narrows ViewBinding's View return, which spares
    // callers a cast.
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_container_card;
      FrameLayout searchContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerCard == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_text_field;
      TextInputLayout searchTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchTextField == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_user_profile_image;
      ProfileAvatar toolbarUserProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserProfileImage == null) {
        break missingId;
      }

      // The cast to MotionLayout comes last, so a root of another type fails only after all five
      // lookups succeed. It then throws a ClassCastException rather than the NullPointerException
      // used for missing views.
      return new SearchHeaderBinding((MotionLayout) rootView, searchContainerCard, searchEditText,
          searchTextField, titleText, toolbarUserProfileImage);
    }
    // For example, a layout that has the three earlier views but no title_text throws an exception
    // whose message ends in the resource name of title_text. In that case
    // toolbar_user_profile_image is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
