/*
 * Binds a program showcase item under a BadgeCardView root: included-challenges text, a state
 * badge, a banner image, goals text and a name. inflate builds item_program_show_case with the
 * inflater told not to attach, and adds the root to parent itself when asked. It then calls bind,
 * which looks up the five ids in order and builds the binding. Otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.BadgeCardView;
import com.norvolio.wannawell.ui.custom.BadgeTypeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProgramShowCaseBinding implements ViewBinding {
  /**
   * The root is a BadgeCardView, and bind casts rootView to it, so the item layout's root must be
   * that class.
   */
  private final BadgeCardView rootView;

  public final MaterialTextView includedChallengesText;

  public final BadgeTypeView itemStateBadge;

  public final ImageView programBanner;

  public final MaterialTextView programGoals;

  public final MaterialTextView programName;

  private ItemProgramShowCaseBinding(BadgeCardView rootView, MaterialTextView includedChallengesText,
      BadgeTypeView itemStateBadge, ImageView programBanner, MaterialTextView programGoals,
      MaterialTextView programName) {
    this.rootView = rootView;
    this.includedChallengesText = includedChallengesText;
    this.itemStateBadge = itemStateBadge;
    this.programBanner = programBanner;
    this.programGoals = programGoals;
    this.programName = programName;
  }

  @Override
  public BadgeCardView getRoot() {
    return rootView;
  }

  /**
   * Passing false lets the inflater return the item root that bind needs. With attachToParent
   * true, parent must be non-null or addView throws a NullPointerException.
   */
  public static ItemProgramShowCaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_show_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated item root that contains all five ids, such as a reused list row.
   */
  public static ItemProgramShowCaseBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.included_challenges_text;
      MaterialTextView includedChallengesText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (includedChallengesText == null) {
        break missingId;
      }

      id = R.id.item_state_badge;
      // The badge must be a BadgeTypeView. Another class under this id throws ClassCastException
      // here.
      BadgeTypeView itemStateBadge = (BadgeTypeView) ViewBindings.findChildViewById(rootView, id);
      if (itemStateBadge == null) {
        break missingId;
      }

      id = R.id.program_banner;
      ImageView programBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (programBanner == null) {
        break missingId;
      }

      id = R.id.program_goals;
      MaterialTextView programGoals = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (programGoals == null) {
        break missingId;
      }

      id = R.id.program_name;
      MaterialTextView programName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups, so a root of another type fails here
      // with ClassCastException.
      return new ItemProgramShowCaseBinding((BadgeCardView) rootView, includedChallengesText,
          itemStateBadge, programBanner, programGoals, programName);
    }
    // id names the first absent view. For example, program_goals is reported when the banner is
    // found but the goals text is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
