/*
 * Binds a card layout with a MaterialCardView root that shows a title, a description, a see-all
 * icon and a StaticRoundedStackCarousel between two guidelines. bind is the only entry point and
 * looks up the six children by id in order. It throws on the first one that is missing and
 * otherwise builds the binding with all fields set. Inflating the layout is left to the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.StaticRoundedStackCarousel;

public final class SolraRexBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Bound from the id guided_content_carousel, whose name differs from the field's.
   */
  @NonNull
  public final StaticRoundedStackCarousel solraRexCarousel;

  @NonNull
  public final ImageView seeAll;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MaterialTextView title;

  private SolraRexBinding2(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView description, @NonNull Guideline endGuideline,
      @NonNull StaticRoundedStackCarousel solraRexCarousel, @NonNull ImageView seeAll,
      @NonNull Guideline startGuideline, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.endGuideline = endGuideline;
    this.solraRexCarousel = solraRexCarousel;
    this.seeAll = seeAll;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The root is cast to MaterialCardView only at the final return, so a root of the wrong type
   * passes all six lookups and then throws ClassCastException.
   */
  @NonNull
  public static SolraRexBinding2 bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // Example: suppose the description and both guidelines are present but the carousel and the
      // see-all icon are not. The break here leaves id at guided_content_carousel, and see_all is
      // never checked.
      id = R.id.guided_content_carousel;
      StaticRoundedStackCarousel solraRexCarousel = ViewBindings.findChildViewById(rootView, id);
      if (solraRexCarousel == null) {
        break missingId;
      }

      id = R.id.see_all;
      ImageView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SolraRexBinding2((MaterialCardView) rootView, description, endGuideline,
          solraRexCarousel, seeAll, startGuideline, title);
    }
    // Reached only through a break; the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
