/*
 * Binds the item_mood_track card layout to an emoji text view and a mood name text view. inflate
 * creates the card from the layout, optionally adds it to parent, and then defers to bind. bind
 * looks up emoji_view first and mood_name second; that order decides which id the exception names
 * when both are absent. Views are searched for among the root's descendants, not the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji2.widget.EmojiTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMoodTrackBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final EmojiTextView emojiView;

  public final MaterialTextView moodName;

  private ItemMoodTrackBinding(MaterialCardView rootView, EmojiTextView emojiView,
      MaterialTextView moodName) {
    this.rootView = rootView;
    this.emojiView = emojiView;
    this.moodName = moodName;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemMoodTrackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; if attachToParent is true, it is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mood_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMoodTrackBinding bind(View rootView) {
    int id;
    // After a break out of this labelled block, id still holds the id whose lookup returned null,
    // and getResourceName turns it into readable text for the message.
    missingId: {
      id = R.id.emoji_view;
      EmojiTextView emojiView = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.mood_name;
      MaterialTextView moodName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (moodName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither view field of the returned binding is
      // null.
      return new ItemMoodTrackBinding((MaterialCardView) rootView, emojiView, moodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
