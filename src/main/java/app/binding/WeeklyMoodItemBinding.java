/*
 * Binds a weekly mood item with a ConstraintLayout root, exposing the day label, an EmojiTextView
 * for the mood and the card around it. bind resolves the three views by ID and throws with the
 * resource name of the first one missing. There is no inflate method, so callers pass a root that
 * is already inflated.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class WeeklyMoodItemBinding implements ViewBinding {
  // <editor-fold desc="Fields">
  public final MaterialTextView dayText;
  /**
   * Bound from weekly_mood_image as an EmojiTextView. The layout must use that widget type under
   * this ID, or the assignment in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  public final EmojiTextView weeklyMoodImage;
  public final MaterialCardView moodImageCard;
  // </editor-fold>
  private final ConstraintLayout rootView;

  private WeeklyMoodItemBinding(final ConstraintLayout rootView, final MaterialTextView dayText,
      final EmojiTextView moodImage, final MaterialCardView moodImageCard) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.weeklyMoodImage = moodImage;
    this.moodImageCard = moodImageCard;
  }

  /**
   * For example, if the card is missing but the day text and mood view exist, id is
   * R.id.weekly_mood_image_card when the block exits, and that name appears in the message.
   */
  public static WeeklyMoodItemBinding bind(final View rootView) {
    int id;
    // Leaving this block means a required view is missing; id holds its resource ID.
    missingId: {
      // <editor-fold desc="Views">
      id = R.id.weekly_mood_day_text;
      final MaterialTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.weekly_mood_image;
      final EmojiTextView moodImage = ViewBindings.findChildViewById(rootView, id);
      if (moodImage == null) {
        break missingId;
      }

      id = R.id.weekly_mood_image_card;
      final MaterialCardView moodImageCard = ViewBindings.findChildViewById(rootView, id);
      if (moodImageCard == null) {
        break missingId;
      }
      // </editor-fold>
      return new WeeklyMoodItemBinding((ConstraintLayout) rootView, dayText, moodImage,
          moodImageCard);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
