/*
 * Binds a selectable section item whose root is a MaterialCardView to fields for its icon and name
 * text. inflate inflates R.layout.item_section_selection, optionally adds the view to a parent,
 * and then calls bind. bind can also be called directly on an existing root. Either way, bind
 * throws if the icon or the name is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class SectionSelectionBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, and getRoot returns it with that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final MaterialTextView sectionName;

  /**
   * Private. Instances come only from bind, after both children were checked.
   */
  private SectionSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView sectionIcon, @NonNull MaterialTextView sectionName) {
    this.rootView = rootView;
    this.sectionIcon = sectionIcon;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_section_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the returned object is the same whether or not the
    // view was added.
    return bind(root);
  }

  @NonNull
  public static SectionSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.section_icon;
      ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.section_name;
      MaterialTextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView only after both children are found. Any other root
      // class throws ClassCastException here.
      return new SectionSelectionBinding((MaterialCardView) rootView, sectionIcon, sectionName);
    }
    // Reached only on a failed lookup. If section_icon is missing, the message names section_icon
    // and section_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
