/*
 * Binds a ConstraintLayout-rooted tree to its header text view and showcase RecyclerView, and bind
 * returns a binding only when both children are found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityShowcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView communityShowcaseHeaderText;

  @NonNull
  public final RecyclerView rvCommunityShowcase;

  private CommunityShowcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView communityShowcaseHeaderText,
      @NonNull RecyclerView rvCommunityShowcase) {
    this.rootView = rootView;
    this.communityShowcaseHeaderText = communityShowcaseHeaderText;
    this.rvCommunityShowcase = rvCommunityShowcase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityShowcaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run header first, so when both views are absent the error names
    // community_showcase_header_text.
    missingId: {
      id = R.id.community_showcase_header_text;
      MaterialTextView communityShowcaseHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (communityShowcaseHeaderText == null) {
        break missingId;
      }

      id = R.id.rv_community_showcase;
      RecyclerView rvCommunityShowcase = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityShowcase == null) {
        break missingId;
      }

      // The root itself is cast, never looked up, so its own id does not matter; a root of another
      // type fails with ClassCastException.
      return new CommunityShowcaseBinding((ConstraintLayout) rootView,
          communityShowcaseHeaderText, rvCommunityShowcase);
    }
    // getResourceName gives the id's full package:type/entry name for the message, such as one
    // ending in id/rv_community_showcase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
