/*
 * Collects typed references to nine required views of a post-creation screen whose root is a
 * NestedScrollView. Among them are a toolbar, a loading view, the description field with its input
 * layout, and a share button. bind is the single entry point: it looks the views up under the root
 * one by one and stops at the first that is absent. Otherwise it hands them all to the private
 * constructor. Callers keep the returned object and work on its public fields, and getRoot gives
 * back the scroll view itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;
import com.norvolio.wannawell.ui.custom.LoadingView;

public final class CreatePostBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final ShapeableImageView communityImage;

  public final MaterialTextView communityName;

  public final ContentDetailToolbar createPostToolbar;

  public final LoadingView postCreationLoadingView;

  /**
   * The edit text and its TextInputLayout are bound from two separate ids,
   * post_description_edit_Text and post_description_text_input_layout, so both views must be
   * present in the layout.
   */
  public final TextInputEditText postDescriptionEditText;

  public final TextInputLayout postDescriptionInputLayout;

  public final MaterialTextView privatePostWarning;

  public final MaterialButton shareButton;

  public final TabLayout tabLayout;

  private CreatePostBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView communityImage, @NonNull MaterialTextView communityName,
      @NonNull ContentDetailToolbar createPostToolbar, @NonNull LoadingView postCreationLoadingView,
      @NonNull TextInputEditText postDescriptionEditText,
      @NonNull TextInputLayout postDescriptionInputLayout,
      @NonNull MaterialTextView privatePostWarning, @NonNull MaterialButton shareButton,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.communityImage = communityImage;
    this.communityName = communityName;
    this.createPostToolbar = createPostToolbar;
    this.postCreationLoadingView = postCreationLoadingView;
    this.postDescriptionEditText = postDescriptionEditText;
    this.postDescriptionInputLayout = postDescriptionInputLayout;
    this.privatePostWarning = privatePostWarning;
    this.shareButton = shareButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePostBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; the throw after the labelled block reads it to report which
    // view stopped binding.
    int id;
    missingId: {
      id = R.id.community_image;
      // The lookup's result type is taken from the variable it is assigned to, so a view of a
      // different class under this id fails with ClassCastException rather than with the
      // missing-id error.
      ShapeableImageView communityImage = ViewBindings.findChildViewById(rootView, id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.community_name;
      MaterialTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.create_post_toolbar;
      ContentDetailToolbar createPostToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createPostToolbar == null) {
        break missingId;
      }

      id = R.id.post_creation_loading_view;
      LoadingView postCreationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (postCreationLoadingView == null) {
        break missingId;
      }

      id = R.id.post_description_edit_Text;
      TextInputEditText postDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (postDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.post_description_text_input_layout;
      TextInputLayout postDescriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postDescriptionInputLayout == null) {
        break missingId;
      }

      id = R.id.private_post_warning;
      MaterialTextView privatePostWarning = ViewBindings.findChildViewById(rootView, id);
      if (privatePostWarning == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null; the root must really be a
      // NestedScrollView or this cast throws.
      return new CreatePostBinding((NestedScrollView) rootView, communityImage, communityName,
          createPostToolbar, postCreationLoadingView, postDescriptionEditText,
          postDescriptionInputLayout, privatePostWarning, shareButton, tabLayout);
    }
    // Reached only by a break. For example, if share_button is absent, id still holds
    // R.id.share_button here and tabLayout was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
