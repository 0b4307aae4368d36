/*
 * Inflates or binds the item_survey layout and keeps references to the root card, a text view and
 * an inner ConstraintLayout. inflate creates the root with the parent's layout params and attaches
 * it only on request. It then hands the root to bind, which casts it and looks up the two children
 * by id.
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

/**
 * Binding for item_survey. Its root is a MaterialCardView, which getRoot returns and which is also
 * exposed as contentLayout.
 */
public final class SurveyItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final MaterialTextView healthName;

  @NonNull
  public final ConstraintLayout layout1;

  /**
   * bind passes the same object as both rootView and cardView; the parameter cardView is stored in
   * contentLayout.
   */
  private SurveyItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView healthName, @NonNull ConstraintLayout layout1) {
    this.rootView = rootView;
    this.contentLayout = cardView;
    this.healthName = healthName;
    this.layout1 = layout1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast to MaterialCardView happens before any lookup. A root of another class therefore
   * fails with ClassCastException even when both children are present.
   */
  @NonNull
  public static SurveyItemBinding bind(@NonNull View rootView) {
    // The root card itself is also exposed as cardView.
    MaterialCardView cardView = (MaterialCardView) rootView;
    int id;
    missingId: {
      id = R.id.health_name;
      MaterialTextView healthName = ViewBindings.findChildViewById(rootView, id);
      if (healthName == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      return new SurveyItemBinding(cardView, cardView, healthName, layout1);
    }
    // Reached only by a break, so id names the child that was absent; if both are missing it is
    // health_name, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
