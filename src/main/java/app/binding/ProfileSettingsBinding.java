/*
 * Binds the profile settings screen, whose root is a ConstraintLayout, to one public final field
 * per required child view. The children are text views, cards, ProfileSettingsRow rows, image
 * views, plain views and a ContentDetailToolbar. Callers pass an already inflated root to bind,
 * which checks the children in a fixed order and stops with a NullPointerException at the first
 * one that is absent. On success, every field is non-null and never reassigned, and getRoot
 * returns the view given to bind, so callers can read the fields without null checks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;
import com.norvolio.wannawell.ui.custom.ProfileSettingsRow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileSettingsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that type; getRoot returns it
   * with that narrower type, so callers need no cast of their own.
   */
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in alphabetical order of their resource ids, and bind looks them up in
   * that same order.
   */
  public final ProfileSettingsRow aboutLayout;

  public final MaterialTextView accountInfoHeader;

  public final ProfileSettingsRow ageLayout;

  public final MaterialTextView appInfoHeader;

  /**
   * The borderFilter fields are plain View, and their lookups in bind carry no cast, so a view of
   * any class with these ids satisfies the binding; only its presence is checked.
   */
  public final View borderFilter;

  /**
   * Because the ids are ordered as text, not by number, border_filter10 through border_filter12
   * come before border_filter2, both here and in bind.
   */
  public final View borderFilter10;

  public final View borderFilter11;

  public final View borderFilter12;

  public final View borderFilter2;

  public final View borderFilter3;

  public final View borderFilter4;

  public final View borderFilter5;

  public final View borderFilter6;

  public final View borderFilter7;

  public final View borderFilter8;

  public final View borderFilter9;

  public final View borderFilterCorporateCode;

  public final View borderFilterCouponCode;

  public final View borderFilterMeasurementUnit;

  /**
   * Each card field is cast to MaterialCardView in bind, so a view of another class under one of
   * these ids makes bind throw ClassCastException instead of returning.
   */
  public final MaterialCardView cardAccount;

  public final MaterialCardView cardApp;

  public final MaterialCardView cardLogout;

  public final MaterialCardView cardPersonal;

  /**
   * ProfileSettingsRow fields are cast from the lookup result; the binding only holds each row and
   * leaves its content and listeners to callers.
   */
  public final ProfileSettingsRow corporateCodeLayout;

  public final ProfileSettingsRow couponCodeLayout;

  public final ProfileSettingsRow emailLayout;

  /**
   * The icon fields are typed ImageView, so any ImageView subclass placed under these ids passes
   * the cast in bind.
   */
  public final ImageView facebookIcon;

  public final ProfileSettingsRow feedbackLayout;

  public final MaterialTextView followUsText;

  public final ProfileSettingsRow genderLayout;

  public final ProfileSettingsRow goalsLayout;

  public final ProfileSettingsRow heightLayout;

  /**
   * The view with id inner_constraint must be a ContentDetailToolbar for bind to succeed, because
   * the lookup result is cast to that class.
   */
  public final ContentDetailToolbar innerConstraint;

  public final ImageView instagramIcon;

  public final ProfileSettingsRow languageLayout;

  public final ImageView linkedinIcon;

  public final ImageView logoutIcon;

  public final MaterialTextView logoutText;

  public final ProfileSettingsRow measurementUnitLayout;

  public final ProfileSettingsRow nameLayout;

  public final ProfileSettingsRow notificationLayout;

  public final ProfileSettingsRow passwordLayout;

  public final MaterialTextView personalInfoHeader;

  public final ProfileSettingsRow purchaseLayout;

  public final ProfileSettingsRow referencesLayout;

  public final ProfileSettingsRow rowAccountDeletion;

  public final ImageView twitterIcon;

  /**
   * Like the other text fields, it is only looked up here; this class sets no text on it.
   */
  public final MaterialTextView versionText;

  public final ProfileSettingsRow weightLayout;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * parameters follow the field order, and each one is stored as given.
   */
  private ProfileSettingsBinding(ConstraintLayout rootView,
      ProfileSettingsRow aboutLayout, MaterialTextView accountInfoHeader,
      ProfileSettingsRow ageLayout, MaterialTextView appInfoHeader,
      View borderFilter, View borderFilter10, View borderFilter11,
      View borderFilter12, View borderFilter2, View borderFilter3,
      View borderFilter4, View borderFilter5, View borderFilter6,
      View borderFilter7, View borderFilter8, View borderFilter9,
      View borderFilterCorporateCode, View borderFilterCouponCode,
      View borderFilterMeasurementUnit, MaterialCardView cardAccount,
      MaterialCardView cardApp, MaterialCardView cardLogout,
      MaterialCardView cardPersonal, ProfileSettingsRow corporateCodeLayout,
      ProfileSettingsRow couponCodeLayout, ProfileSettingsRow emailLayout,
      ImageView facebookIcon, ProfileSettingsRow feedbackLayout,
      MaterialTextView followUsText, ProfileSettingsRow genderLayout,
      ProfileSettingsRow goalsLayout, ProfileSettingsRow heightLayout,
      ContentDetailToolbar innerConstraint, ImageView instagramIcon,
      ProfileSettingsRow languageLayout, ImageView linkedinIcon,
      ImageView logoutIcon, MaterialTextView logoutText,
      ProfileSettingsRow measurementUnitLayout, ProfileSettingsRow nameLayout,
      ProfileSettingsRow notificationLayout, ProfileSettingsRow passwordLayout,
      MaterialTextView personalInfoHeader, ProfileSettingsRow purchaseLayout,
      ProfileSettingsRow referencesLayout, ProfileSettingsRow rowAccountDeletion,
      ImageView twitterIcon, MaterialTextView versionText,
      ProfileSettingsRow weightLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.accountInfoHeader = accountInfoHeader;
    this.ageLayout = ageLayout;
    this.appInfoHeader = appInfoHeader;
    this.borderFilter = borderFilter;
    this.borderFilter10 = borderFilter10;
    this.borderFilter11 = borderFilter11;
    this.borderFilter12 = borderFilter12;
    this.borderFilter2 = borderFilter2;
    this.borderFilter3 = borderFilter3;
    this.borderFilter4 = borderFilter4;
    this.borderFilter5 = borderFilter5;
    this.borderFilter6 = borderFilter6;
    this.borderFilter7 = borderFilter7;
    this.borderFilter8 = borderFilter8;
    this.borderFilter9 = borderFilter9;
    this.borderFilterCorporateCode = borderFilterCorporateCode;
    this.borderFilterCouponCode = borderFilterCouponCode;
    this.borderFilterMeasurementUnit = borderFilterMeasurementUnit;
    this.cardAccount = cardAccount;
    this.cardApp = cardApp;
    this.cardLogout = cardLogout;
    this.cardPersonal = cardPersonal;
    this.corporateCodeLayout = corporateCodeLayout;
    this.couponCodeLayout = couponCodeLayout;
    this.emailLayout = emailLayout;
    this.facebookIcon = facebookIcon;
    this.feedbackLayout = feedbackLayout;
    this.followUsText = followUsText;
    this.genderLayout = genderLayout;
    this.goalsLayout = goalsLayout;
    this.heightLayout = heightLayout;
    this.innerConstraint = innerConstraint;
    this.instagramIcon = instagramIcon;
    this.languageLayout = languageLayout;
    this.linkedinIcon = linkedinIcon;
    this.logoutIcon = logoutIcon;
    this.logoutText = logoutText;
    this.measurementUnitLayout = measurementUnitLayout;
    this.nameLayout = nameLayout;
    this.notificationLayout = notificationLayout;
    this.passwordLayout = passwordLayout;
    this.personalInfoHeader = personalInfoHeader;
    this.purchaseLayout = purchaseLayout;
    this.referencesLayout = referencesLayout;
    this.rowAccountDeletion = rowAccountDeletion;
    this.twitterIcon = twitterIcon;
    this.versionText = versionText;
    this.weightLayout = weightLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the root of the profile settings layout and is a ConstraintLayout.
   * findChildViewById searches only below the root, so an id carried by the root itself would not
   * be found.
   */
  public static ProfileSettingsBinding bind(View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this labelled block, skipping every later lookup and the return, and goes
    // straight to the throw after the block.
    missingId: {
      id = R.id.about_layout;
      ProfileSettingsRow aboutLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.account_info_header;
      MaterialTextView accountInfoHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountInfoHeader == null) {
        break missingId;
      }

      // If age_layout is absent, the two earlier lookups succeed, id equals R.id.age_layout when
      // the break runs, and nothing after it is checked. A second missing view further down is
      // therefore reported only once this one is present.
      id = R.id.age_layout;
      ProfileSettingsRow ageLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.app_info_header;
      MaterialTextView appInfoHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (appInfoHeader == null) {
        break missingId;
      }

      id = R.id.border_filter;
      // No cast here, since findChildViewById already returns View, which matches the field type.
      View borderFilter = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter == null) {
        break missingId;
      }

      // Lookups follow the same text order as the fields, so a missing border_filter10 is reported
      // before a missing border_filter2.
      id = R.id.border_filter10;
      View borderFilter10 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter10 == null) {
        break missingId;
      }

      id = R.id.border_filter11;
      View borderFilter11 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter11 == null) {
        break missingId;
      }

      id = R.id.border_filter12;
      View borderFilter12 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter12 == null) {
        break missingId;
      }

      id = R.id.border_filter2;
      View borderFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter2 == null) {
        break missingId;
      }

      id = R.id.border_filter3;
      View borderFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter3 == null) {
        break missingId;
      }

      id = R.id.border_filter4;
      View borderFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter4 == null) {
        break missingId;
      }

      id = R.id.border_filter5;
      View borderFilter5 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter5 == null) {
        break missingId;
      }

      id = R.id.border_filter6;
      View borderFilter6 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter6 == null) {
        break missingId;
      }

      id = R.id.border_filter7;
      View borderFilter7 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter7 == null) {
        break missingId;
      }

      id = R.id.border_filter8;
      View borderFilter8 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter8 == null) {
        break missingId;
      }

      id = R.id.border_filter9;
      View borderFilter9 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter9 == null) {
        break missingId;
      }

      // The named border views come after the numbered ones because an underscore sorts after the
      // digits.
      id = R.id.border_filter_corporate_code;
      View borderFilterCorporateCode = ViewBindings.findChildViewById(rootView, id);
      if (borderFilterCorporateCode == null) {
        break missingId;
      }

      id = R.id.border_filter_coupon_code;
      View borderFilterCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (borderFilterCouponCode == null) {
        break missingId;
      }

      id = R.id.border_filter_measurement_unit;
      View borderFilterMeasurementUnit = ViewBindings.findChildViewById(rootView, id);
      if (borderFilterMeasurementUnit == null) {
        break missingId;
      }

      // A lookup that finds a view of the wrong class does not break to the missing-id path; the
      // cast throws ClassCastException at this line instead.
      id = R.id.card_account;
      MaterialCardView cardAccount = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAccount == null) {
        break missingId;
      }

      id = R.id.card_app;
      MaterialCardView cardApp = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardApp == null) {
        break missingId;
      }

      id = R.id.card_logout;
      MaterialCardView cardLogout = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardLogout == null) {
        break missingId;
      }

      id = R.id.card_personal;
      MaterialCardView cardPersonal = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPersonal == null) {
        break missingId;
      }

      // From here on, most lookups are ProfileSettingsRow casts; the same null check and break
      // apply to each.
      id = R.id.corporate_code_layout;
      ProfileSettingsRow corporateCodeLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (corporateCodeLayout == null) {
        break missingId;
      }

      id = R.id.coupon_code_layout;
      ProfileSettingsRow couponCodeLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (couponCodeLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      ProfileSettingsRow emailLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // The icon lookups are cast to ImageView and checked like the others; a missing icon stops
      // bind just as a missing row does.
      id = R.id.facebook_icon;
      ImageView facebookIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      ProfileSettingsRow feedbackLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.follow_us_text;
      MaterialTextView followUsText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (followUsText == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      ProfileSettingsRow genderLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.goals_layout;
      ProfileSettingsRow goalsLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (goalsLayout == null) {
        break missingId;
      }

      id = R.id.height_layout;
      ProfileSettingsRow heightLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      // The lookup result is cast to ContentDetailToolbar before the null check, so a wrong class
      // fails here, while an absent view passes the cast as null and then breaks.
      id = R.id.inner_constraint;
      ContentDetailToolbar innerConstraint = (ContentDetailToolbar) ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.instagram_icon;
      ImageView instagramIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.language_layout;
      ProfileSettingsRow languageLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.linkedin_icon;
      ImageView linkedinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkedinIcon == null) {
        break missingId;
      }

      // logout_icon and logout_text are looked up separately, and each must exist on its own.
      id = R.id.logout_icon;
      ImageView logoutIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.logout_text;
      MaterialTextView logoutText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.measurement_unit_layout;
      ProfileSettingsRow measurementUnitLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (measurementUnitLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ProfileSettingsRow nameLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      ProfileSettingsRow notificationLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      ProfileSettingsRow passwordLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.personal_info_header;
      MaterialTextView personalInfoHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (personalInfoHeader == null) {
        break missingId;
      }

      id = R.id.purchase_layout;
      ProfileSettingsRow purchaseLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.references_layout;
      ProfileSettingsRow referencesLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (referencesLayout == null) {
        break missingId;
      }

      id = R.id.row_account_deletion;
      ProfileSettingsRow rowAccountDeletion = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (rowAccountDeletion == null) {
        break missingId;
      }

      id = R.id.twitter_icon;
      ImageView twitterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.version_text;
      MaterialTextView versionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // weight_layout is the last lookup, so reaching the return below means every check above
      // passed.
      id = R.id.weight_layout;
      ProfileSettingsRow weightLayout = (ProfileSettingsRow) ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // The arguments are positional, and many share a type, so swapping two of them still
      // compiles but stores views in the wrong fields. This list must keep the constructor's
      // parameter order. The root cast to ConstraintLayout also runs only here, after all lookups
      // have succeeded.
      return new ProfileSettingsBinding((ConstraintLayout) rootView, aboutLayout,
          accountInfoHeader, ageLayout, appInfoHeader, borderFilter, borderFilter10, borderFilter11,
          borderFilter12, borderFilter2, borderFilter3, borderFilter4, borderFilter5, borderFilter6,
          borderFilter7, borderFilter8, borderFilter9, borderFilterCorporateCode,
          borderFilterCouponCode, borderFilterMeasurementUnit, cardAccount, cardApp, cardLogout,
          cardPersonal, corporateCodeLayout, couponCodeLayout, emailLayout, facebookIcon,
          feedbackLayout, followUsText, genderLayout, goalsLayout, heightLayout, innerConstraint,
          instagramIcon, languageLayout, linkedinIcon, logoutIcon, logoutText, measurementUnitLayout,
          nameLayout, notificationLayout, passwordLayout, personalInfoHeader, purchaseLayout,
          referencesLayout, rowAccountDeletion, twitterIcon, versionText, weightLayout);
    }
    // getResourceName returns the qualified form package:type/entry, such as
    // "com.norvolio.wannawell:id/about_layout", so the message names the exact id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding;
    // concat joins the fixed prefix to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
