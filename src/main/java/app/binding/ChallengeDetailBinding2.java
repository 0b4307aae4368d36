/*
 * Maps an already inflated challenge-detail tree, rooted at a CoordinatorLayout, onto typed
 * fields. Only bind is offered, so the caller inflates the layout and passes its root. bind
 * resolves sixteen direct child views and two included sections by id in sequence; the sections
 * are found as plain views and then handed to FaqBinding.bind and VideoItemBinding.bind, whose
 * results become the layoutFaq and videoSection fields. The instance is built only after every
 * lookup succeeds, and the first missing id becomes a NullPointerException carrying its resource
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.BenefitListView;
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView;
import com.norvolio.wannawell.ui.custom.ExpandableTextView;

public final class ChallengeDetailBinding2 implements ViewBinding {
    /**
     * Root of the bound tree, set by casting the view passed to bind; getRoot returns it.
     */
    private final CoordinatorLayout rootView;

    /**
     * Filled from R.id.actionBarView via the constructor parameter actionBarView.
     */
    public final ChallengeDetailActionBarView actionBar;

    public final AppBarLayout appBarLayout;

    public final BenefitListView benefitSection;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final MaterialCardView contentCard;

    public final View faqUpperDivider;

    public final MaterialButton joinButton;

    /**
     * A nested binding over the included view with id layout_faq, not a view itself; its own
     * fields reach the views inside that section.
     */
    public final FaqBinding layoutFaq;

    public final MaterialCardView overlayView;

    public final ExpandableTextView passiveChallengeDescription;

    public final MaterialTextView passiveChallengeGoals;

    public final ShapeableImageView passiveChallengeImage;

    public final LottieAnimationView passiveChallengeLoadingGif;

    /**
     * Found under R.id.passive_challenge_popup_top_line, through the parameter passiveTopLine.
     */
    public final View passiveTopLine;

    /**
     * Filled from R.id.passive_challenge_start_button_container through the parameter
     * passiveStartButtonContainer.
     */
    public final FrameLayout passiveChallengeStartButtonContainer;

    public final View passiveStartLine;

    public final MaterialTextView passiveTitle;

    /**
     * Nested binding over the view with id video_section, built by VideoItemBinding.bind once that
     * view is found.
     */
    public final VideoItemBinding videoSection;

    /**
     * Private, so the only way to get an instance is bind; several parameters are named
     * differently from the fields they fill, such as passiveDescription for
     * passiveChallengeDescription and faqLayout for layoutFaq.
     */
    private ChallengeDetailBinding2(
            @NonNull final CoordinatorLayout rootView,
            @NonNull final ChallengeDetailActionBarView actionBarView,
            @NonNull final AppBarLayout appBarLayout,
            @NonNull final BenefitListView benefitSection,
            @NonNull final CollapsingToolbarLayout collapsingToolbar,
            @NonNull final MaterialCardView contentCard,
            @NonNull final View faqUpperDivider,
            @NonNull final MaterialButton joinButton,
            @NonNull final FaqBinding faqLayout,
            @NonNull final MaterialCardView overlayView,
            @NonNull final ExpandableTextView passiveDescription,
            @NonNull final MaterialTextView passiveGoals,
            @NonNull final ShapeableImageView passiveImage,
            @NonNull final LottieAnimationView passiveLoadingGif,
            @NonNull final View passiveTopLine,
            @NonNull final FrameLayout passiveStartButtonContainer,
            @NonNull final View passiveStartLine,
            @NonNull final MaterialTextView passiveTitle,
            @NonNull final VideoItemBinding videoSection) {
        this.rootView = rootView;
        this.actionBar = actionBarView;
        this.appBarLayout = appBarLayout;
        this.benefitSection = benefitSection;
        this.collapsingToolbar = collapsingToolbar;
        this.contentCard = contentCard;
        this.faqUpperDivider = faqUpperDivider;
        this.joinButton = joinButton;
        this.layoutFaq = faqLayout;
        this.overlayView = overlayView;
        this.passiveChallengeDescription = passiveDescription;
        this.passiveChallengeGoals = passiveGoals;
        this.passiveChallengeImage = passiveImage;
        this.passiveChallengeLoadingGif = passiveLoadingGif;
        this.passiveTopLine = passiveTopLine;
        this.passiveChallengeStartButtonContainer = passiveStartButtonContainer;
        this.passiveStartLine = passiveStartLine;
        this.passiveTitle = passiveTitle;
        this.videoSection = videoSection;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChallengeDetailBinding2 bind(@NonNull final View rootView) {
        // id is reassigned before each lookup so that, after a break, it still holds the id that
        // was not found.
        int id = R.id.actionBarView;
        // Every break leaves this block early; only a full pass through all eighteen lookups
        // reaches the return inside it.
        missingId: {
            final ChallengeDetailActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
            if (actionBarView == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.benefit_section;
            final BenefitListView benefitSection = ViewBindings.findChildViewById(rootView, id);
            if (benefitSection == null) {
                break missingId;
            }
            id = R.id.collapsingToolbarLayout;
            final CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.content_card;
            final MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }
            id = R.id.faq_upper_divider;
            final View faqUpperDivider = ViewBindings.findChildViewById(rootView, id);
            if (faqUpperDivider == null) {
                break missingId;
            }
            id = R.id.join_button;
            final MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
            if (joinButton == null) {
                break missingId;
            }
            id = R.id.layout_faq;
            // Looked up as a plain View because only its presence is checked here; its inner views
            // are resolved by FaqBinding.bind.
            final View faqLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (faqLayoutView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a problem inside the FAQ section stops bind
            // even if later ids are present; anything FaqBinding.bind throws leaves this method
            // directly rather than through the missing-id path.
            final FaqBinding faqLayout = FaqBinding.bind(faqLayoutView);
            id = R.id.overlayView;
            final MaterialCardView overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            id = R.id.passive_challenge_description;
            final ExpandableTextView passiveDescription = ViewBindings.findChildViewById(rootView, id);
            if (passiveDescription == null) {
                break missingId;
            }
            id = R.id.passive_challenge_goals;
            final MaterialTextView passiveGoals = ViewBindings.findChildViewById(rootView, id);
            if (passiveGoals == null) {
                break missingId;
            }
            id = R.id.passive_challenge_image;
            final ShapeableImageView passiveImage = ViewBindings.findChildViewById(rootView, id);
            if (passiveImage == null) {
                break missingId;
            }
            id = R.id.passive_challenge_loading_gif;
            final LottieAnimationView passiveLoadingGif = ViewBindings.findChildViewById(rootView, id);
            if (passiveLoadingGif == null) {
                break missingId;
            }
            id = R.id.passive_challenge_popup_top_line;
            final View passiveTopLine = ViewBindings.findChildViewById(rootView, id);
            if (passiveTopLine == null) {
                break missingId;
            }
            id = R.id.passive_challenge_start_button_container;
            final FrameLayout passiveStartButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (passiveStartButtonContainer == null) {
                break missingId;
            }
            id = R.id.passive_challenge_start_line;
            final View passiveStartLine = ViewBindings.findChildViewById(rootView, id);
            if (passiveStartLine == null) {
                break missingId;
            }
            id = R.id.passive_challenge_title;
            final MaterialTextView passiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (passiveTitle == null) {
                break missingId;
            }
            id = R.id.video_section;
            // Same pattern as the FAQ section: find the included view first, then bind it with its
            // own binding class.
            final View videoSectionView = ViewBindings.findChildViewById(rootView, id);
            if (videoSectionView == null) {
                break missingId;
            }
            // Last step before construction; if VideoItemBinding.bind throws, no
            // ChallengeDetailBinding2 is created.
            final VideoItemBinding videoSection = VideoItemBinding.bind(videoSectionView);
            // The root cast happens here, after all children were found, so a root of the wrong
            // type surfaces as ClassCastException only when every id exists.
            return new ChallengeDetailBinding2(
                    (CoordinatorLayout) rootView,
                    actionBarView,
                    appBarLayout,
                    benefitSection,
                    collapsingToolbar,
                    contentCard,
                    faqUpperDivider,
                    joinButton,
                    faqLayout,
                    overlayView,
                    passiveDescription,
                    passiveGoals,
                    passiveImage,
                    passiveLoadingGif,
                    passiveTopLine,
                    passiveStartButtonContainer,
                    passiveStartLine,
                    passiveTitle,
                    videoSection);
        }
        // Reached only when a required child view is missing
        final String resourceName = rootView.getResources().getResourceName(id);
        // The message appends the full resource name; for example, an absent join button gives a
        // message ending in the package's id/join_button.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
