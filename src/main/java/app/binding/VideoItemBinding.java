/*
 * Binds a video list item whose root is a MaterialCardView and which must contain a play-button
 * text view and a thumbnail image; bind throws, naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class VideoItemBinding implements ViewBinding {
  // <editor-fold desc="Fields">
  public final MaterialTextView playButton;
  /**
   * Set from the same found view as videoThumbnail below, so both fields always reference one
   * ImageView and a change made through either shows on the same widget.
   */
  public final ImageView thumbnail;

  /** The thumbnail view, as the task detail sheet names it. */
  public final ImageView videoThumbnail;
  // </editor-fold>
  private final MaterialCardView rootView;

  private VideoItemBinding(final MaterialCardView rootView, final MaterialTextView playButton,
      final ImageView thumbnail) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.thumbnail = thumbnail;
    this.videoThumbnail = thumbnail;
  }

  /**
   * Only two lookups run, video_play_button then video_thumbnail, so a card missing both reports
   * the play button. The root must be a MaterialCardView for the final cast.
   */
  public static VideoItemBinding bind(final View rootView) {
    int id;
    // Leaving this block means a required view is missing; id holds its resource ID.
    missingId: {
      // <editor-fold desc="Views">
      id = R.id.video_play_button;
      final MaterialTextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      final ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      // </editor-fold>
      return new VideoItemBinding((MaterialCardView) rootView, playButton, thumbnail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
