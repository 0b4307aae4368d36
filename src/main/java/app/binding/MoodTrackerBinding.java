/*
 * Binds a ConstraintLayout-rooted mood tracker view to its done button, top line, moods
 * RecyclerView and two text views. bind looks up five ids in order and returns a binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class MoodTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton moodTrackerDoneButton;

  /**
   * Typed as plain View, so whatever widget carries popup_top_line is accepted without a narrower
   * type.
   */
  @NonNull
  public final View popupTopLine;

  @NonNull
  public final RecyclerView rvMoods;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView subtitleText;

  private MoodTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton moodTrackerDoneButton, @NonNull View popupTopLine,
      @NonNull RecyclerView rvMoods, @NonNull MaterialTextView headerText,
      @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.moodTrackerDoneButton = moodTrackerDoneButton;
    this.popupTopLine = popupTopLine;
    this.rvMoods = rvMoods;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodTrackerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mood_tracker_done_button;
      MaterialButton moodTrackerDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (moodTrackerDoneButton == null) {
        break missingId;
      }

      id = R.id.popup_top_line;
      View popupTopLine = ViewBindings.findChildViewById(rootView, id);
      if (popupTopLine == null) {
        break missingId;
      }

      id = R.id.rv_moods;
      RecyclerView rvMoods = ViewBindings.findChildViewById(rootView, id);
      if (rvMoods == null) {
        break missingId;
      }

      // headerText comes from textView10 and subtitleText from textView11; renaming those ids in
      // the layout makes these lookups fail.
      id = R.id.textView10;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.textView11;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all five lookups pass. The root is cast rather than searched, since it
      // is not among the children being looked up.
      return new MoodTrackerBinding((ConstraintLayout) rootView, moodTrackerDoneButton, popupTopLine,
          rvMoods, headerText, subtitleText);
    }
    // If only textView11 is missing, id still holds R.id.textView11 at the break, so the message
    // ends in id/textView11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
