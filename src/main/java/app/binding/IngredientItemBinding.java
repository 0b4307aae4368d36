/*
 * Binds a single-row ingredient layout, a LinearLayout holding one text view; inflate builds the
 * row from R.layout.item_ingredients and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class IngredientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView ingredientText;

  private IngredientItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView textIngredient) {
    this.rootView = rootView;
    this.ingredientText = textIngredient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new row instead of parent; parent still
    // supplies layout params, and bind receives the row itself.
    View root = inflater.inflate(R.layout.item_ingredients, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientItemBinding bind(@NonNull View rootView) {
    // Every lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.text_ingredient;
      MaterialTextView textIngredient = ViewBindings.findChildViewById(rootView, id);
      if (textIngredient == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookup but fails on this cast.
      return new IngredientItemBinding((LinearLayout) rootView, textIngredient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
