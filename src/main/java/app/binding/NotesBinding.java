/*
 * Binds a ConstraintLayout-rooted screen to a searchable toolbar, a nested no-result card binding
 * and a RecyclerView. bind resolves them in that order, hands the found card view to
 * NoResultBinding.bind, and throws a NullPointerException naming the first id it cannot find.
 * Callers must inflate the layout themselves, because only bind is offered.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.SearchableContentToolbar;

public final class NotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchableContentToolbar toolbar;

  @NonNull
  public final NoResultBinding noResultCard;

  @NonNull
  public final RecyclerView notesRecyclerView;

  private NotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchableContentToolbar toolbar, @NonNull NoResultBinding noResultCard,
      @NonNull RecyclerView notesRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.noResultCard = noResultCard;
    this.notesRecyclerView = notesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The toolbar is looked up by R.id.inner_constraint, and here the view must be a
      // SearchableContentToolbar. EditNotificationsBinding reads the same id as a
      // ContentDetailToolbar from its own layout.
      id = R.id.inner_constraint;
      SearchableContentToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.no_result_card_notes;
      View noResultCard = ViewBindings.findChildViewById(rootView, id);
      if (noResultCard == null) {
        break missingId;
      }
      // This nested bind runs only after the card view has been found, so it never receives null
      // from here.
      NoResultBinding binding_noResultCard = NoResultBinding.bind(noResultCard);

      id = R.id.rv_notes;
      RecyclerView notesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notesRecyclerView == null) {
        break missingId;
      }

      return new NotesBinding((ConstraintLayout) rootView, toolbar, binding_noResultCard,
          notesRecyclerView);
    }
    // If R.id.rv_notes is absent, the toolbar and card have already been resolved but are
    // discarded, and the message names rv_notes.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
