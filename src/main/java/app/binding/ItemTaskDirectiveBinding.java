/*
 * Binds a ConstraintLayout holding a directive text, a card node and a plain vertical line view.
 * inflate builds the tree from its layout resource. bind checks that all three children exist and
 * wraps them, or stops with a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ItemTaskDirectiveBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final MaterialTextView directiveText;

  @NonNull public final MaterialCardView nodeView;

  /**
   * Typed as a plain View, so any widget class under this id is accepted.
   */
  @NonNull public final View verticalLine;

  private ItemTaskDirectiveBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView directiveText, @NonNull MaterialCardView nodeView,
      @NonNull View verticalLine) {
    this.root = root;
    this.directiveText = directiveText;
    this.nodeView = nodeView;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskDirectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and attaches in a separate step. The parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_directive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDirectiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.directive_text;
      MaterialTextView directiveText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (directiveText == null) {
        break missingId;
      }

      id = R.id.node_view;
      MaterialCardView nodeView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (nodeView == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      // No cast is needed because the field is a plain View, so only the null check can fail here.
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new ItemTaskDirectiveBinding((ConstraintLayout) rootView, directiveText, nodeView,
          verticalLine);
    }
    // Names the first absent view in lookup order: directive_text, then node_view, then
    // vertical_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
