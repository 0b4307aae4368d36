/*
 * Binds an already-inflated NestedScrollView root to its views. These are a purchased-programs
 * container and list, a coupon card with its title, description and button, a loading view and a
 * second list (rvSolraRex), a nested no-result binding, a searchable toolbar and two guidelines.
 * There is no inflate, so callers pass the root to bind. bind resolves thirteen children in order,
 * wraps the no-result layout in NoResultBinding and throws on the first absent ID.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.LoadingView;
import com.norvolio.wannawell.ui.custom.SearchableContentToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidedProgramsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerPurchasedGuidedPrograms;

  @NonNull
  public final MaterialCardView couponCodeCard;

  /**
   * Guidelines only shape constraints, yet bind still requires them, so removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * Found under guided_content_loading_view; the field name does not match the ID, so search by ID
   * when tracing it in the layout.
   */
  @NonNull
  public final LoadingView solraRexLoadingView;

  /**
   * Resolved from rv_guided_content, not from an ID matching the field name.
   */
  @NonNull
  public final RecyclerView rvSolraRex;

  /**
   * A nested binding over the no_result_layout include, not a plain view.
   */
  @NonNull
  public final NoResultBinding noResultLayout;

  @NonNull
  public final MaterialTextView nonPurchasedGuidedProgramsTitle;

  @NonNull
  public final RecyclerView purchasedGuidedProgramsRecyclerView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Typed as SearchableContentToolbar, so the element under R.id.toolbar must be that class or a
   * subclass; any other view type fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final SearchableContentToolbar toolbar;

  @NonNull
  public final Button useCouponCodeButton;

  @NonNull
  public final MaterialTextView useCouponCodeDescription;

  @NonNull
  public final MaterialTextView useCouponCodeTitle;

  /**
   * Arguments arrive in lookup order, which differs from field declaration order; each is assigned
   * by name below, so reordering parameters requires matching the call in bind.
   */
  private GuidedProgramsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout purchasedGuidedProgramsContainer,
      @NonNull MaterialCardView couponCodeCard, @NonNull Guideline endGuideline,
      @NonNull LoadingView solraRexLoadingView, @NonNull NoResultBinding noResultLayout,
      @NonNull MaterialTextView nonPurchasedGuidedProgramsTitle,
      @NonNull RecyclerView solraRexRecyclerView,
      @NonNull RecyclerView purchasedGuidedProgramsRecyclerView, @NonNull Guideline startGuideline,
      @NonNull SearchableContentToolbar toolbar, @NonNull Button useCouponCodeButton,
      @NonNull MaterialTextView useCouponCodeDescription,
      @NonNull MaterialTextView useCouponCodeTitle) {
    this.rootView = rootView;
    this.containerPurchasedGuidedPrograms = purchasedGuidedProgramsContainer;
    this.couponCodeCard = couponCodeCard;
    this.endGuideline = endGuideline;
    this.solraRexLoadingView = solraRexLoadingView;
    this.noResultLayout = noResultLayout;
    this.nonPurchasedGuidedProgramsTitle = nonPurchasedGuidedProgramsTitle;
    this.rvSolraRex = solraRexRecyclerView;
    this.purchasedGuidedProgramsRecyclerView = purchasedGuidedProgramsRecyclerView;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.useCouponCodeButton = useCouponCodeButton;
    this.useCouponCodeDescription = useCouponCodeDescription;
    this.useCouponCodeTitle = useCouponCodeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedProgramsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of their ID names, and id is updated before each one. If
    // both end_guideline and toolbar were missing, the break at end_guideline would leave id =
    // R.id.end_guideline, and only that name would appear in the message.
    missingId: {
      id = R.id.container_purchased_guided_programs;
      LinearLayout purchasedGuidedProgramsContainer = ViewBindings.findChildViewById(rootView, R.id.container_purchased_guided_programs);
      if (purchasedGuidedProgramsContainer == null) {
        break missingId;
      }

      id = R.id.coupon_code_card;
      MaterialCardView couponCodeCard = ViewBindings.findChildViewById(rootView, R.id.coupon_code_card);
      if (couponCodeCard == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.end_guideline);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guided_content_loading_view;
      LoadingView solraRexLoadingView = ViewBindings.findChildViewById(rootView, R.id.guided_content_loading_view);
      if (solraRexLoadingView == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      View noResultLayout = ViewBindings.findChildViewById(rootView, R.id.no_result_layout);
      if (noResultLayout == null) {
        break missingId;
      }
      // Binding the include only after its null check means NoResultBinding.bind never receives
      // null.
      NoResultBinding binding_noResultLayout = NoResultBinding.bind(noResultLayout);

      id = R.id.non_purchased_guided_programs_title;
      MaterialTextView nonPurchasedGuidedProgramsTitle = ViewBindings.findChildViewById(rootView, R.id.non_purchased_guided_programs_title);
      if (nonPurchasedGuidedProgramsTitle == null) {
        break missingId;
      }

      id = R.id.rv_guided_content;
      RecyclerView rvSolraRex = ViewBindings.findChildViewById(rootView, R.id.rv_guided_content);
      if (rvSolraRex == null) {
        break missingId;
      }

      id = R.id.rv_purchased_guided_programs;
      RecyclerView rvPurchasedGuidedPrograms = ViewBindings.findChildViewById(rootView, R.id.rv_purchased_guided_programs);
      if (rvPurchasedGuidedPrograms == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.start_guideline);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar ID is also used by other layouts here, but the lookup searches only beneath
      // this root, so the match comes from this layout.
      SearchableContentToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_coupon_code_button;
      Button useCouponCodeButton = ViewBindings.findChildViewById(rootView, R.id.use_coupon_code_button);
      if (useCouponCodeButton == null) {
        break missingId;
      }

      id = R.id.use_coupon_code_description;
      MaterialTextView useCouponCodeDescription = ViewBindings.findChildViewById(rootView, R.id.use_coupon_code_description);
      if (useCouponCodeDescription == null) {
        break missingId;
      }

      id = R.id.use_coupon_code_title;
      MaterialTextView useCouponCodeTitle = ViewBindings.findChildViewById(rootView, R.id.use_coupon_code_title);
      if (useCouponCodeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView.
      return new GuidedProgramsBinding((NestedScrollView) rootView,
          purchasedGuidedProgramsContainer, couponCodeCard, endGuideline, solraRexLoadingView,
          binding_noResultLayout, nonPurchasedGuidedProgramsTitle, rvSolraRex,
          rvPurchasedGuidedPrograms, startGuideline, toolbar, useCouponCodeButton,
          useCouponCodeDescription, useCouponCodeTitle);
    }
    // id here is the first ID in lookup order that was not found; later missing views go
    // unreported until that one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
