/*
 * Binds a layout that contains a nested toolbar section and two RecyclerViews. bind finds the
 * nested section's root by id, wraps it in its own ToolbarDetailBinding, then finds the two lists.
 * A missing id at any step stops binding with an exception naming it. The nested binding is
 * exposed as a field, so callers reach the toolbar's views through it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;

public final class PlaylistCategoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view; its root is the child found under
   * R.id.inner_constraint_playlist_category.
   */
  @NonNull
  public final ToolbarDetailBinding playlistCategoryInner;

  @NonNull
  public final RecyclerView filterPlaylistCategory;

  @NonNull
  public final RecyclerView playlistCategory;

  private PlaylistCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarDetailBinding playlistCategoryInner,
      @NonNull RecyclerView filterPlaylistCategory, @NonNull RecyclerView playlistCategory) {
    this.rootView = rootView;
    this.playlistCategoryInner = playlistCategoryInner;
    this.filterPlaylistCategory = filterPlaylistCategory;
    this.playlistCategory = playlistCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inner_constraint_playlist_category;
      // Typed as plain View because only its presence is checked here; its own children are
      // resolved by ToolbarDetailBinding.bind.
      View playlistCategoryInner = ViewBindings.findChildViewById(rootView, id);
      if (playlistCategoryInner == null) {
        break missingId;
      }
      // Runs before the two list lookups, so the nested binding is built even when one of the
      // lists turns out to be missing and bind throws afterwards.
      ToolbarDetailBinding binding_playlistCategoryInner = ToolbarDetailBinding.bind(playlistCategoryInner);

      id = R.id.rv_filter_playlist_category;
      RecyclerView filterPlaylistCategory = ViewBindings.findChildViewById(rootView, id);
      if (filterPlaylistCategory == null) {
        break missingId;
      }

      id = R.id.rv_playlist_category;
      RecyclerView playlistCategory = ViewBindings.findChildViewById(rootView, id);
      if (playlistCategory == null) {
        break missingId;
      }

      return new PlaylistCategoryBinding((ConstraintLayout) rootView,
          binding_playlistCategoryInner, filterPlaylistCategory, playlistCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
