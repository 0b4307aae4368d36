/*
 * Holds the views of one inflated article list-item layout as final fields, which the private
 * constructor sets once. inflate creates the view and passes it to bind, and bind can also be
 * called on a view already inflated from this layout. bind looks up each child in a fixed order
 * and builds the instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that is absent.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.BadgeCardView;
import com.norvolio.wannawell.ui.custom.BadgeTypeView;

public final class ItemArticleV3Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView articleDescription;

  @NonNull
  public final BadgeCardView articleImageCard;

  @NonNull
  public final MaterialTextView articleName;

  @NonNull
  public final ShapeableImageView challengeImage;

  @NonNull
  public final BadgeTypeView itemStateBadge;

  /**
   * Only bind calls this, after checking that every view is non-null; the arguments are
   * positional, so their order must match the call at the end of bind.
   */
  private ItemArticleV3Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView articleDescription, @NonNull BadgeCardView articleImageCard,
      @NonNull MaterialTextView articleName, @NonNull ShapeableImageView challengeImage,
      @NonNull BadgeTypeView itemStateBadge) {
    this.rootView = rootView;
    this.articleDescription = articleDescription;
    this.articleImageCard = articleImageCard;
    this.articleName = articleName;
    this.challengeImage = challengeImage;
    this.itemStateBadge = itemStateBadge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only for layout params; with true it
    // would return parent instead of the new view, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_article_v3, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleV3Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing aborts with its resource name.
    int id;
    // A break leaves this block with id still holding the id that was not found, so the throw
    // below reports it; if article_name is absent, the message ends in its full resource name, of
    // the form package:id/article_name.
    missingId: {
      id = R.id.article_description;
      MaterialTextView articleDescription = ViewBindings.findChildViewById(rootView, id);
      if (articleDescription == null) {
        break missingId;
      }

      id = R.id.article_image_card;
      BadgeCardView articleImageCard = ViewBindings.findChildViewById(rootView, id);
      if (articleImageCard == null) {
        break missingId;
      }

      id = R.id.article_name;
      MaterialTextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.challenge_image;
      ShapeableImageView challengeImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeImage == null) {
        break missingId;
      }

      id = R.id.item_state_badge;
      BadgeTypeView itemStateBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemStateBadge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a MaterialCardView, so bind must be
      // given the layout's own root.
      return new ItemArticleV3Binding((MaterialCardView) rootView, articleDescription,
          articleImageCard, articleName, challengeImage, itemStateBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
