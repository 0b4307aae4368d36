/*
 * Binds a ConstraintLayout containing an ask button, description and header texts, a top line view
 * and a RecyclerView, from a root the caller has already inflated. bind looks up the five IDs in
 * sequence. The first absent ID aborts with a NullPointerException naming it, so a returned
 * binding never holds a null field.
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

public final class CoachSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by askCoachSelectionButton, a camel-case ID unlike the snake-case IDs around it.
   */
  @NonNull
  public final MaterialButton askCoachButton;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView headerText;

  /**
   * A plain View resolved from popup_top_line, the same ID ArticleShareBinding uses for its
   * popupTopLine.
   */
  @NonNull
  public final View topLine;

  /**
   * Filled from the ID rv_communities; the field name and the ID differ, so search the layout for
   * rv_communities when changing this view.
   */
  @NonNull
  public final RecyclerView coachesRecycler;

  private CoachSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton askCoachButton, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView headerText, @NonNull View topLine,
      @NonNull RecyclerView coachesRecycler) {
    this.rootView = rootView;
    this.askCoachButton = askCoachButton;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.topLine = topLine;
    this.coachesRecycler = coachesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachSelectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name whichever one failed.
    int id;
    missingId: {
      id = R.id.askCoachSelectionButton;
      MaterialButton askCoachButton = ViewBindings.findChildViewById(rootView, id);
      if (askCoachButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // header_text is also the ID BenefitsBinding resolves; each binding searches only below its
      // own root, so the two lookups do not interfere.
      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.popup_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.rv_communities;
      RecyclerView coachesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coachesRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new CoachSelectionBinding((ConstraintLayout) rootView, askCoachButton, descriptionText,
          headerText, topLine, coachesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
