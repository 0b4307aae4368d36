/*
 * Binds one playlist category item: a MaterialCardView root holding a circular image and a name
 * text. inflate inflates item_playlist_category against an optional parent and passes the new root
 * to bind. bind uses the root as the card and resolves the image and the name by ID. A missing
 * child throws a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlaylistCategoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * A CircleImageView, which draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView imagePlaylistCategory;

  @NonNull
  public final MaterialTextView playlistName;

  private PlaylistCategoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull CircleImageView playlistImage,
      @NonNull MaterialTextView playlistName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imagePlaylistCategory = playlistImage;
    this.playlistName = playlistName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the card itself; attaching afterwards still lets
    // bind receive the card rather than the parent.
    View root = inflater.inflate(R.layout.item_playlist_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root, and findChildViewById searches only below the root, so the root is
      // cast instead of searched for.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.image_playlist_category;
      CircleImageView playlistImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistImage == null) {
        break missingId;
      }

      // image_playlist_category is checked first, so the error names that ID if both children are
      // missing.
      id = R.id.item_playlist_category_name;
      MaterialTextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new PlaylistCategoryItemBinding((MaterialCardView) rootView, cardView, playlistImage,
          playlistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
