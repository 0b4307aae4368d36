/*
 * Binds the root of an article screen, a CoordinatorLayout, to typed references for its app bar,
 * collapsing toolbar, scroll content, images, text views and share controls, plus two nested
 * sections that have their own binding types. Only bind is offered, so the caller obtains the view
 * tree and passes in its root. bind looks up sixteen children in a fixed order and wraps the video
 * and audio sections in their nested bindings as it goes. It returns a holder only when every
 * lookup succeeds; otherwise it throws an exception naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChallengeArticleBinding implements ViewBinding {

    @NonNull
    public final ChallengeDetailActionBarView actionBarView;

    /**
     * Kept private and exposed only through getRoot; the cast to CoordinatorLayout happens in bind
     * after all lookups succeed.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final NestedScrollView articleContentScrollView;

    /**
     * This is not a view but the nested binding for the video section, so that section's own
     * children are reached through this object's fields.
     */
    @NonNull
    public final VideoItemBinding articleDetailVideoSection;

    @NonNull
    public final ShapeableImageView articleImage;

    @NonNull
    public final ShapeableImageView articleShareImageRect;

    /**
     * Likewise a nested binding, wrapping the view found under audio_play_task_layout.
     */
    @NonNull
    public final AudioPlayerBinding audioPlayTaskLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final MaterialTextView contentArticle;

    @NonNull
    public final MaterialCardView contentCard;

    @NonNull
    public final MaterialTextView headerArticle;

    @NonNull
    public final MaterialTextView improvementsArea;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final MaterialCardView overlayView;

    @NonNull
    public final MaterialTextView shareArticleButton;

    @NonNull
    public final ConstraintLayout shareArticleContainer;

    /**
     * Private, so instances come only from bind, which ensures that each argument was actually
     * found.
     */
    private ChallengeArticleBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ChallengeDetailActionBarView actionBarView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull NestedScrollView articleContentScrollView,
            @NonNull VideoItemBinding articleDetailVideoSection,
            @NonNull ShapeableImageView articleImage,
            @NonNull ShapeableImageView articleShareImageRect,
            @NonNull AudioPlayerBinding audioPlayTaskLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull MaterialTextView contentArticle,
            @NonNull MaterialCardView contentCard,
            @NonNull MaterialTextView headerArticle,
            @NonNull MaterialTextView improvementsArea,
            @NonNull LinearLayout linearLayout3,
            @NonNull MaterialCardView overlayView,
            @NonNull MaterialTextView shareArticleButton,
            @NonNull ConstraintLayout shareArticleContainer) {
        this.rootView = rootView;
        this.actionBarView = actionBarView;
        this.appBarLayout = appBarLayout;
        this.articleContentScrollView = articleContentScrollView;
        this.articleDetailVideoSection = articleDetailVideoSection;
        this.articleImage = articleImage;
        this.articleShareImageRect = articleShareImageRect;
        this.audioPlayTaskLayout = audioPlayTaskLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentArticle = contentArticle;
        this.contentCard = contentCard;
        this.headerArticle = headerArticle;
        this.improvementsArea = improvementsArea;
        this.linearLayout3 = linearLayout3;
        this.overlayView = overlayView;
        this.shareArticleButton = shareArticleButton;
        this.shareArticleContainer = shareArticleContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChallengeArticleBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that the code after the block can still read
        // the value last assigned when a break leaves it.
        int id;
        missingId: {
            // Each step assigns id before searching, which keeps id equal to the lookup being
            // tried. Moving an assignment after its search would make the error report the wrong
            // name.
            id = R.id.actionBarView;
            ChallengeDetailActionBarView actionBarView = ViewBindings.findChildViewById(rootView, id);
            if (actionBarView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.article_content_scroll_view;
            NestedScrollView articleContentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (articleContentScrollView == null) {
                break missingId;
            }

            id = R.id.article_detail_video_section;
            // Found as a plain View because it only serves as the container handed to the nested
            // binding built next.
            View articleDetailVideoSection = ViewBindings.findChildViewById(rootView, id);
            if (articleDetailVideoSection == null) {
                break missingId;
            }
            // The nested bind runs as soon as its container is found, before later siblings are
            // checked. Anything it throws propagates unchanged because it lies outside the break
            // path, so a failure inside the video section surfaces before an absent articleImage
            // would be reported.
            VideoItemBinding binding_articleDetailVideoSection = VideoItemBinding.bind(articleDetailVideoSection);

            id = R.id.articleImage;
            ShapeableImageView articleImage = ViewBindings.findChildViewById(rootView, id);
            if (articleImage == null) {
                break missingId;
            }

            id = R.id.article_share_image_rect;
            ShapeableImageView articleShareImageRect = ViewBindings.findChildViewById(rootView, id);
            if (articleShareImageRect == null) {
                break missingId;
            }

            id = R.id.audio_play_task_layout;
            View audioPlayTaskLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayTaskLayout == null) {
                break missingId;
            }
            // Same pattern for the audio section: the container id is checked here, and the found
            // view is then handed to AudioPlayerBinding.bind.
            AudioPlayerBinding binding_audioPlayTaskLayout = AudioPlayerBinding.bind(audioPlayTaskLayout);

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.content_article;
            MaterialTextView contentArticle = ViewBindings.findChildViewById(rootView, id);
            if (contentArticle == null) {
                break missingId;
            }

            id = R.id.content_card;
            MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.header_article;
            MaterialTextView headerArticle = ViewBindings.findChildViewById(rootView, id);
            if (headerArticle == null) {
                break missingId;
            }

            id = R.id.improvements_area;
            MaterialTextView improvementsArea = ViewBindings.findChildViewById(rootView, id);
            if (improvementsArea == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.overlayView;
            MaterialCardView overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.share_article_button;
            MaterialTextView shareArticleButton = ViewBindings.findChildViewById(rootView, id);
            if (shareArticleButton == null) {
                break missingId;
            }

            id = R.id.share_article_container;
            ConstraintLayout shareArticleContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareArticleContainer == null) {
                break missingId;
            }

            // The root cast happens only here, after all sixteen lookups pass. A root that is not
            // a CoordinatorLayout therefore yields ClassCastException and never the missing-id
            // message.
            return new ChallengeArticleBinding((CoordinatorLayout) rootView, actionBarView, appBarLayout,
                    articleContentScrollView, binding_articleDetailVideoSection, articleImage,
                    articleShareImageRect, binding_audioPlayTaskLayout, collapsingToolbarLayout, contentArticle,
                    contentCard, headerArticle, improvementsArea, linearLayout3, overlayView, shareArticleButton,
                    shareArticleContainer);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message, and the exception type is NullPointerException even
        // though nothing was dereferenced.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
