/*
 * Binds a card layout whose MaterialCardView root holds an image, a title and a barrier. inflate
 * builds the view from item_community_topic and passes it to bind. bind looks up the three
 * children in order and throws on the first one missing; otherwise it returns a binding whose
 * fields stay fixed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class CommunityTopicBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final Barrier barrier;

  /**
   * Same object as the private root. It is taken by casting the root instead of being looked up,
   * because findChildViewById searches only below the given view.
   */
  public final MaterialCardView card;

  public final ShapeableImageView communityTopicImage;

  public final MaterialTextView topicTitle;

  private CommunityTopicBinding(MaterialCardView rootView, Barrier barrier, MaterialCardView card,
      ShapeableImageView topicImage, MaterialTextView topicTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.card = card;
    this.communityTopicImage = topicImage;
    this.topicTitle = topicTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CommunityTopicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, a non-null parent is used only to supply layout params for the
    // root. Attaching is done by addView and only when asked, so passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_community_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommunityTopicBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.barrier6;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.community_topic_image;
      ShapeableImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.community_topic_title;
      MaterialTextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      return new CommunityTopicBinding((MaterialCardView) rootView, barrier, card, topicImage,
          topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
