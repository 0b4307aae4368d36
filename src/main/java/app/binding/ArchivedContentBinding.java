/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout and keeps direct references
 * to its button, header text and RecyclerView. bind looks each child up by id in a fixed order. If
 * a child cannot be found, it throws a NullPointerException naming the first one missing.
 * Otherwise it builds the instance through the private constructor, and getRoot then returns the
 * root it was given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ArchivedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton archivedContentButton;

  @NonNull
  public final MaterialTextView contentHeader;

  @NonNull
  public final RecyclerView rvGuestContent;

  private ArchivedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton archivedContentButton, @NonNull MaterialTextView contentHeader,
      @NonNull RecyclerView rvGuestContent) {
    this.rootView = rootView;
    this.archivedContentButton = archivedContentButton;
    this.contentHeader = contentHeader;
    this.rvGuestContent = rvGuestContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivedContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out of the block it still holds
    // the id that failed. If both content_header and rv_guest_content are absent, the message
    // names content_header, because it is checked first and the lookups stop there.
    missingId: {
      id = R.id.archived_content_button;
      MaterialButton archivedContentButton = ViewBindings.findChildViewById(rootView, id);
      if (archivedContentButton == null) {
        break missingId;
      }

      id = R.id.content_header;
      MaterialTextView contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.rv_guest_content;
      RecyclerView rvGuestContent = ViewBindings.findChildViewById(rootView, id);
      if (rvGuestContent == null) {
        break missingId;
      }

      return new ArchivedContentBinding((ConstraintLayout) rootView, archivedContentButton,
          contentHeader, rvGuestContent);
    }
    // Produces, for example, "com.norvolio.wannawell:id/rv_guest_content" when the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
