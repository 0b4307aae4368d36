/*
 * Binds the weight-change layout. Its root ConstraintLayout holds a title, kg and lbs unit cards,
 * a RulerView and weight text views. bind finds twelve required children by id in a fixed order,
 * casts each, and hands them to the private constructor; the first missing one ends in a
 * NullPointerException naming its id. The root is exposed twice, through getRoot and through the
 * weightContainer field, because that field is the root itself rather than a child. There is no
 * inflate method, so the caller passes an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.rulerview.RulerView;
import com.norvolio.wannawell.R;

public final class ChangeWeightBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final MaterialTextView changeWeightTitle;

  @NonNull public final ConstraintLayout changeWeightUnitButtonContainer;

  /**
   * Same object as root, so the top-level layout can be reached under this name as well.
   */
  @NonNull public final ConstraintLayout weightContainer;

  @NonNull public final MaterialCardView kgCard;

  @NonNull public final RelativeLayout kgContainer;

  @NonNull public final MaterialTextView kgText;

  @NonNull public final MaterialCardView lbsCard;

  @NonNull public final RelativeLayout lbsContainer;

  @NonNull public final MaterialTextView lbsText;

  @NonNull public final LinearLayout linearWeight;

  @NonNull public final RulerView ruler;

  @NonNull public final MaterialTextView weightText;

  @NonNull public final MaterialTextView weightUnitText;

  /**
   * Private so that only bind, which has checked each view, builds an instance. The root and
   * weightContainer parameters receive the same view.
   */
  private ChangeWeightBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView changeWeightTitle,
      @NonNull ConstraintLayout changeWeightUnitButtonContainer,
      @NonNull ConstraintLayout weightContainer, @NonNull MaterialCardView kgCard,
      @NonNull RelativeLayout kgContainer, @NonNull MaterialTextView kgText,
      @NonNull MaterialCardView lbsCard, @NonNull RelativeLayout lbsContainer,
      @NonNull MaterialTextView lbsText, @NonNull LinearLayout linearWeight, @NonNull RulerView ruler,
      @NonNull MaterialTextView weightText, @NonNull MaterialTextView weightUnitText) {
    this.root = root;
    this.changeWeightTitle = changeWeightTitle;
    this.changeWeightUnitButtonContainer = changeWeightUnitButtonContainer;
    this.weightContainer = weightContainer;
    this.kgCard = kgCard;
    this.kgContainer = kgContainer;
    this.kgText = kgText;
    this.lbsCard = lbsCard;
    this.lbsContainer = lbsContainer;
    this.lbsText = lbsText;
    this.linearWeight = linearWeight;
    this.ruler = ruler;
    this.weightText = weightText;
    this.weightUnitText = weightUnitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeWeightBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.change_weight_title;
      MaterialTextView changeWeightTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (changeWeightTitle == null) {
        break missingId;
      }

      id = R.id.change_weight_unit_button_container;
      ConstraintLayout changeWeightUnitButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeWeightUnitButtonContainer == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up by id, so it needs no null check and is
      // always the same object as root.
      ConstraintLayout weightContainer = (ConstraintLayout) rootView;

      id = R.id.kg_card;
      MaterialCardView kgCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (kgCard == null) {
        break missingId;
      }

      id = R.id.kg_container;
      RelativeLayout kgContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (kgContainer == null) {
        break missingId;
      }

      id = R.id.kg_text;
      MaterialTextView kgText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (kgText == null) {
        break missingId;
      }

      id = R.id.lbs_card;
      MaterialCardView lbsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (lbsCard == null) {
        break missingId;
      }

      id = R.id.lbs_container;
      RelativeLayout lbsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbsContainer == null) {
        break missingId;
      }

      id = R.id.lbs_text;
      MaterialTextView lbsText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lbsText == null) {
        break missingId;
      }

      id = R.id.linear_weight;
      LinearLayout linearWeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearWeight == null) {
        break missingId;
      }

      id = R.id.ruler;
      // The cast requires the view with this id to be a RulerView. Otherwise a ClassCastException
      // escapes instead of the missing-view error.
      RulerView ruler = (RulerView) ViewBindings.findChildViewById(rootView, id);
      if (ruler == null) {
        break missingId;
      }

      id = R.id.weight_text;
      MaterialTextView weightText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.weight_unit_text;
      MaterialTextView weightUnitText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (weightUnitText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. rootView is cast here and once above, so
      // root and weightContainer refer to the same object.
      return new ChangeWeightBinding((ConstraintLayout) rootView, changeWeightTitle,
          changeWeightUnitButtonContainer, weightContainer, kgCard, kgContainer, kgText, lbsCard,
          lbsContainer, lbsText, linearWeight, ruler, weightText, weightUnitText);
    }
    // For example, if kg_card is absent, the message ends in the resource name for kg_card and the
    // nine lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
