/*
 * Binds a height-picker layout: a RulerView, text views for the value and the unit, and a cm
 * option and a feet option, each made of a card, a container and a label. bind walks the child ids
 * in order and builds the instance only if all are found; otherwise it throws with the first
 * missing id. content is the only view not found by id: it is the root itself, so the constructor
 * receives the same ConstraintLayout twice, once as rootView and once as content.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.rulerview.RulerView;
import com.norvolio.wannawell.R;

public final class HeightRulerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Assigned from the constructor parameter changeHeightUnitContainer; both refer to the view
   * under R.id.change_height_unit_button_container.
   */
  @NonNull
  public final ConstraintLayout changeHeightUnitButtonContainer;

  /**
   * Spelled changeHeigtTitle, matching R.id.change_heigt_title, while the constructor parameter is
   * spelled changeHeightTitle; a rename has to cover both spellings.
   */
  @NonNull
  public final MaterialTextView changeHeigtTitle;

  @NonNull
  public final MaterialCardView cmCard;

  @NonNull
  public final LinearLayout cmContainer;

  @NonNull
  public final MaterialTextView cmText;

  /**
   * Same object as rootView, so content and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Held by reference only; this class sets no value on the ruler.
   */
  @NonNull
  public final RulerView editHeightRuler;

  @NonNull
  public final MaterialCardView feetCard;

  @NonNull
  public final LinearLayout feetContainer;

  @NonNull
  public final MaterialTextView feetText;

  @NonNull
  public final MaterialTextView heightMagnitude;

  @NonNull
  public final MaterialTextView heightUnitText;

  @NonNull
  public final LinearLayout linearHeight;

  private HeightRulerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changeHeightUnitContainer,
      @NonNull MaterialTextView changeHeightTitle, @NonNull MaterialCardView cmCard,
      @NonNull LinearLayout cmContainer, @NonNull MaterialTextView cmText,
      @NonNull ConstraintLayout content, @NonNull RulerView editHeightRuler,
      @NonNull MaterialCardView feetCard, @NonNull LinearLayout feetContainer,
      @NonNull MaterialTextView feetText, @NonNull MaterialTextView heightMagnitude,
      @NonNull MaterialTextView heightUnitText, @NonNull LinearLayout linearHeight) {
    this.rootView = rootView;
    this.changeHeightUnitButtonContainer = changeHeightUnitContainer;
    this.changeHeigtTitle = changeHeightTitle;
    this.cmCard = cmCard;
    this.cmContainer = cmContainer;
    this.cmText = cmText;
    this.content = content;
    this.editHeightRuler = editHeightRuler;
    this.feetCard = feetCard;
    this.feetContainer = feetContainer;
    this.feetText = feetText;
    this.heightMagnitude = heightMagnitude;
    this.heightUnitText = heightUnitText;
    this.linearHeight = linearHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeightRulerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break carries the failing id to the throw.
    missingId: {
      id = R.id.change_height_unit_button_container;
      ConstraintLayout changeHeightUnitContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeHeightUnitContainer == null) {
        break missingId;
      }

      id = R.id.change_heigt_title;
      MaterialTextView changeHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeHeightTitle == null) {
        break missingId;
      }

      id = R.id.cm_card;
      MaterialCardView cmCard = ViewBindings.findChildViewById(rootView, id);
      if (cmCard == null) {
        break missingId;
      }

      id = R.id.cm_container;
      LinearLayout cmContainer = ViewBindings.findChildViewById(rootView, id);
      if (cmContainer == null) {
        break missingId;
      }

      id = R.id.cm_text;
      MaterialTextView cmText = ViewBindings.findChildViewById(rootView, id);
      if (cmText == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below the root.
      // Looking up the root's own id would return null and make bind throw. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException before the remaining seven
      // lookups run.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.edit_height_ruler;
      RulerView editHeightRuler = ViewBindings.findChildViewById(rootView, id);
      if (editHeightRuler == null) {
        break missingId;
      }

      id = R.id.feet_card;
      MaterialCardView feetCard = ViewBindings.findChildViewById(rootView, id);
      if (feetCard == null) {
        break missingId;
      }

      id = R.id.feet_container;
      LinearLayout feetContainer = ViewBindings.findChildViewById(rootView, id);
      if (feetContainer == null) {
        break missingId;
      }

      id = R.id.feet_text;
      MaterialTextView feetText = ViewBindings.findChildViewById(rootView, id);
      if (feetText == null) {
        break missingId;
      }

      id = R.id.height_magnitude;
      MaterialTextView heightMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (heightMagnitude == null) {
        break missingId;
      }

      id = R.id.height_unit_text;
      MaterialTextView heightUnitText = ViewBindings.findChildViewById(rootView, id);
      if (heightUnitText == null) {
        break missingId;
      }

      id = R.id.linear_height;
      LinearLayout linearHeight = ViewBindings.findChildViewById(rootView, id);
      if (linearHeight == null) {
        break missingId;
      }

      // content fills both the first and the seventh argument, so rootView and content end up as
      // the same reference.
      return new HeightRulerBinding(content, changeHeightUnitContainer, changeHeightTitle, cmCard,
          cmContainer, cmText, content, editHeightRuler, feetCard, feetContainer, feetText,
          heightMagnitude, heightUnitText, linearHeight);
    }
    // A missing id among the first five lookups is reported before the root cast is attempted; a
    // missing id among the last seven is reported only after the cast succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
