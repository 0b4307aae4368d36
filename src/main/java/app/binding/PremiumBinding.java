/*
 * Gives typed access to the sixteen required child views of the activity_premium layout. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the children by ID
 * and builds the binding only when every one is found. If any is absent, it throws a
 * NullPointerException instead. So each public field holds a found view, and the instance keeps no
 * other state besides the root returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class PremiumBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a root of any other view
   * type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final ImageView headerImage;

  public final MaterialTextView titleText;

  public final MaterialTextView monthlyTrialText;

  public final MaterialButton noThanksButton;

  public final MaterialButton offerMonthlyButton;

  public final MaterialButton offerYearlyButton;

  public final ImageFilterView closeButton;

  public final MaterialButton privacyPolicyButton;

  public final RecyclerView offerList;

  public final MaterialTextView subscriptionInfoText;

  public final MaterialButton termsOfUseButton;

  public final MaterialButton promoCodeButton;

  public final MaterialTextView yearlyTrialText;

  /**
   * Private, so bind is the only caller. bind reaches this constructor only after every lookup
   * returned a view, which keeps every public field non-null.
   */
  private PremiumBinding(ConstraintLayout rootView, Barrier barrier,
      Guideline guidelineStart, Guideline guidelineEnd,
      ImageView headerImage, MaterialTextView titleText,
      MaterialTextView monthlyTrialText, MaterialButton noThanksButton,
      MaterialButton offerMonthlyButton, MaterialButton offerYearlyButton,
      ImageFilterView closeButton, MaterialButton privacyPolicyButton,
      RecyclerView offerList, MaterialTextView subscriptionInfoText,
      MaterialButton termsOfUseButton, MaterialButton promoCodeButton,
      MaterialTextView yearlyTrialText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.monthlyTrialText = monthlyTrialText;
    this.noThanksButton = noThanksButton;
    this.offerMonthlyButton = offerMonthlyButton;
    this.offerYearlyButton = offerYearlyButton;
    this.closeButton = closeButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.offerList = offerList;
    this.subscriptionInfoText = subscriptionInfoText;
    this.termsOfUseButton = termsOfUseButton;
    this.promoCodeButton = promoCodeButton;
    this.yearlyTrialText = yearlyTrialText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not added to any
   * view group.
   */
  public static PremiumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PremiumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and inflate returns the
    // layout root, not the parent. Attaching is done separately below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PremiumBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the ID just tried. Only a
    // pass in which all sixteen lookups succeed reaches the return inside.
    missingId: {
      // id is assigned before each lookup so the error after the block names the right view. The
      // order of these lookups decides which name is reported when several are absent. For
      // example, if imageView3 and no_thanks_button are both missing, the break happens at
      // imageView3 and only that one appears.
      id = R.id.barrier7;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.monthly_trial_text;
      MaterialTextView monthlyTrialText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTrialText == null) {
        break missingId;
      }

      id = R.id.no_thanks_button;
      MaterialButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.offer_monthly_button;
      MaterialButton offerMonthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (offerMonthlyButton == null) {
        break missingId;
      }

      id = R.id.offer_yearly_button;
      MaterialButton offerYearlyButton = ViewBindings.findChildViewById(rootView, id);
      if (offerYearlyButton == null) {
        break missingId;
      }

      id = R.id.premiumCloseButton;
      ImageFilterView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      MaterialButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.rv_premium_offer_copy;
      RecyclerView offerList = ViewBindings.findChildViewById(rootView, id);
      if (offerList == null) {
        break missingId;
      }

      id = R.id.subscription_info_text;
      MaterialTextView subscriptionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoText == null) {
        break missingId;
      }

      id = R.id.terms_of_use_button;
      MaterialButton termsOfUseButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseButton == null) {
        break missingId;
      }

      id = R.id.use_promo_code_button;
      MaterialButton promoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeButton == null) {
        break missingId;
      }

      id = R.id.yearly_trial_text;
      MaterialTextView yearlyTrialText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyTrialText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new PremiumBinding((ConstraintLayout) rootView, barrier, guidelineStart,
          guidelineEnd, headerImage, titleText, monthlyTrialText, noThanksButton,
          offerMonthlyButton, offerYearlyButton, closeButton, privacyPolicyButton, offerList,
          subscriptionInfoText, termsOfUseButton, promoCodeButton, yearlyTrialText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its qualified
    // resource name, e.g. one ending in id/premiumCloseButton when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
