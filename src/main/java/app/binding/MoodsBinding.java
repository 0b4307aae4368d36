/*
 * Binds a layout whose ConstraintLayout root holds a top line, a title and a RecyclerView list.
 * bind takes an already-inflated root, looks up those three children, and either builds a binding
 * whose fields never change or throws naming the first missing ID.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class MoodsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View popupTopLine;

  public final RecyclerView moodsList;

  public final MaterialTextView moodsTitle;

  private MoodsBinding(ConstraintLayout rootView, View popupTopLine, RecyclerView moodsList,
      MaterialTextView moodsTitle) {
    this.rootView = rootView;
    this.popupTopLine = popupTopLine;
    this.moodsList = moodsList;
    this.moodsTitle = moodsTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MoodsBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // popup_top_line is also looked up by the filter binding. Each lookup searches only below
      // the root it is given, so the same ID in another layout does not interfere.
      id = R.id.popup_top_line;
      View popupTopLine = ViewBindings.findChildViewById(rootView, id);
      if (popupTopLine == null) {
        break missingId;
      }

      id = R.id.rv_moods;
      RecyclerView moodsList = ViewBindings.findChildViewById(rootView, id);
      if (moodsList == null) {
        break missingId;
      }

      // The title is found under the ID textView10, not under an ID matching the field name
      // moodsTitle.
      id = R.id.textView10;
      MaterialTextView moodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moodsTitle == null) {
        break missingId;
      }

      return new MoodsBinding((ConstraintLayout) rootView, popupTopLine, moodsList, moodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
