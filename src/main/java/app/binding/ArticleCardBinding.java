/*
 * Binds a layout whose ConstraintLayout root holds a header text and an included article card,
 * exposing both as fields after one pass of lookups in bind. The included card is wrapped in its
 * own ItemArticleV3Binding, so callers reach its inner views through that object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ArticleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemArticleV3Binding articleCard;

  @NonNull
  public final MaterialTextView headerText;

  private ArticleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemArticleV3Binding articleCard, @NonNull MaterialTextView headerText) {
    this.rootView = rootView;
    this.articleCard = articleCard;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCardBinding bind(@NonNull View rootView) {
    // Every lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent the message names article_card,
      // never header_text.
      id = R.id.article_card;
      View articleCard = ViewBindings.findChildViewById(rootView, id);
      if (articleCard == null) {
        break missingId;
      }
      ItemArticleV3Binding binding_articleCard = ItemArticleV3Binding.bind(articleCard);

      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast comes only after every lookup passes, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new ArticleCardBinding((ConstraintLayout) rootView, binding_articleCard, headerText);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/header_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
