/*
 * Holds typed references to the parts of an audio player card so callers need no id lookups of
 * their own. bind is the only way to get an instance. It finds four child views under the given
 * root, casts each to the class its field declares, and passes them to the private constructor.
 * The first absent view stops the search and becomes a NullPointerException naming its resource.
 * The root card is kept twice, as the private root and as cardView.
 */
package app.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.PlayPauseView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioPlayerBinding implements ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  public final MaterialCardView cardView;

  public final MaterialTextView totalTime;

  public final MaterialTextView currentTime;

  public final Slider slider;

  public final PlayPauseView playButton;

  private AudioPlayerBinding(MaterialCardView rootView, MaterialCardView cardView,
      MaterialTextView durationText, MaterialTextView progressText, Slider seekBar,
      PlayPauseView playPauseButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.totalTime = durationText;
    this.currentTime = progressText;
    this.slider = seekBar;
    this.playButton = playPauseButton;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static AudioPlayerBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException instead of the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.task_audio_player_duration;
      MaterialTextView durationText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.task_audio_player_progress;
      MaterialTextView progressText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.task_audio_player_seekbar;
      Slider seekBar = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.task_play_audio_button;
      PlayPauseView playPauseButton = (PlayPauseView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      return new AudioPlayerBinding((MaterialCardView) rootView, cardView, durationText,
          progressText, seekBar, playPauseButton);
    }
    // id still holds the value set just before the failed lookup. If both text views exist but the
    // seekbar id is absent, the message names task_audio_player_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
