/*
 * Binds the card layout of one abandon-answers item to its single text child. `inflate` builds the
 * view tree from the layout and hands the root to `bind`. `bind` looks up the child, and the
 * private constructor only stores what `bind` found.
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

public final class AbandonAnswersItemBinding implements ViewBinding{
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView answerText;

  private AbandonAnswersItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView answerText) {
    this.rootView = rootView;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AbandonAnswersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. It also
    // returns the inflated view rather than the parent, and `bind` needs that view as its root.
    View view = inflater.inflate(R.layout.item_abandon_answers_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AbandonAnswersItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.answer_text;
      MaterialTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root class throws
      // ClassCastException here.
      return new AbandonAnswersItemBinding((MaterialCardView) rootView, answerText);
    }
    // Turns the numeric id into its full resource name so the exception message says which view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
