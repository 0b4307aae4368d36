/*
 * Wraps an archived-content layout rooted in a ConstraintLayout and gives typed access to a Lottie
 * loading animation, a custom toolbar and a RecyclerView. The caller passes an inflated root to
 * bind, which finds the three children and returns a holder whose getRoot yields that same root.
 * Either every view is present and the holder is built, or a NullPointerException naming the
 * missing id is thrown, so no partly filled holder can exist.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentArchivedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView archivedContentLoadingGif;

  @NonNull
  public final ContentDetailToolbar contentDetailToolbar;

  @NonNull
  public final RecyclerView rvArchivedContent;

  private FragmentArchivedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView archivedContentLoadingGif,
      @NonNull ContentDetailToolbar contentDetailToolbar,
      @NonNull RecyclerView rvArchivedContent) {
    this.rootView = rootView;
    this.archivedContentLoadingGif = archivedContentLoadingGif;
    this.contentDetailToolbar = contentDetailToolbar;
    this.rvArchivedContent = rvArchivedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchivedContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.archived_content_loading_gif;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so an id placed on the root would read as missing. A root that is not a ViewGroup
      // yields null for every lookup.
      LottieAnimationView archivedContentLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (archivedContentLoadingGif == null) {
        break missingId;
      }

      id = R.id.content_detail_toolbar;
      ContentDetailToolbar contentDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailToolbar == null) {
        break missingId;
      }

      id = R.id.rv_archived_content;
      RecyclerView rvArchivedContent = ViewBindings.findChildViewById(rootView, id);
      if (rvArchivedContent == null) {
        break missingId;
      }

      return new FragmentArchivedContentBinding((ConstraintLayout) rootView, archivedContentLoadingGif,
          contentDetailToolbar, rvArchivedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
