/*
 * Gathers the views of a recipe detail screen rooted in a CoordinatorLayout into one holder. It
 * covers the app bar parts, the image and its overlay card, header and text views, two recyclers,
 * a portion/time view and a nested holder for a video section. Only bind is offered, so the layout
 * must be inflated elsewhere and its root passed in. bind checks fifteen ids in a fixed order and
 * reports the first absent one through a NullPointerException. The video section is found as a
 * plain View and handed to VideoItemBinding.bind, so that class binds its children.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView;
import com.norvolio.wannawell.ui.custom.PortionTimeInfoView;

public final class RecipeDetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root given to bind; only the cast in the final return ties it to CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final ChallengeDetailActionBarView actionBarView;

    public final AppBarLayout appBarLayout;

    public final NestedScrollView articleScrollView;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final MaterialCardView contentCard;

    public final MaterialTextView ingredientsHeader;

    public final MaterialTextView htmlText;

    public final ShapeableImageView imageRecipeDetail;

    /**
     * Filled from R.id.overlayView as a MaterialCardView, a second card besides contentCard.
     */
    public final MaterialCardView overlayView;

    public final PortionTimeInfoView portionTimeInfo;

    public final MaterialTextView detailHeader;

    /**
     * A nested holder and not a View, so callers reach the video section's children through that
     * object's own fields.
     */
    public final VideoItemBinding recipeDetailVideoSection;

    /**
     * ingredientsRecycler is filled from rv_ingredients and stepsRecycler from rv_steps.
     */
    public final RecyclerView ingredientsRecycler;

    public final RecyclerView stepsRecycler;

    public final MaterialTextView tipsContent;

    private RecipeDetailBinding(CoordinatorLayout rootView,
             ChallengeDetailActionBarView actionBarView,
             AppBarLayout appBarLayout, NestedScrollView articleScrollView,
             CollapsingToolbarLayout collapsingToolbar, MaterialCardView contentCard,
             MaterialTextView ingredientsHeader, MaterialTextView htmlText,
             ShapeableImageView recipeImage, MaterialCardView overlayCard,
             PortionTimeInfoView portionTimeInfo, MaterialTextView detailHeader,
             VideoItemBinding videoSection, RecyclerView ingredientsRecycler,
             RecyclerView stepsRecycler, MaterialTextView tipsContent) {
        this.rootView = rootView;
        this.actionBarView = actionBarView;
        this.appBarLayout = appBarLayout;
        this.articleScrollView = articleScrollView;
        this.collapsingToolbar = collapsingToolbar;
        this.contentCard = contentCard;
        this.ingredientsHeader = ingredientsHeader;
        this.htmlText = htmlText;
        this.imageRecipeDetail = recipeImage;
        this.overlayView = overlayCard;
        this.portionTimeInfo = portionTimeInfo;
        this.detailHeader = detailHeader;
        this.recipeDetailVideoSection = videoSection;
        this.ingredientsRecycler = ingredientsRecycler;
        this.stepsRecycler = stepsRecycler;
        this.tipsContent = tipsContent;
    }

    @Override
    @androidx.annotation.NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }


    /**
     * Every normal exit returns a new holder; the only other exits are thrown exceptions.
     */
    public static RecipeDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Because the scan stops at the first break, a layout missing both appBarLayout and
            // tips_content is reported as missing appBarLayout alone.
            id = R.id.actionBarView;
            ChallengeDetailActionBarView actionBarView = (ChallengeDetailActionBarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionBarView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.article_content_scroll_view;
            NestedScrollView articleScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (articleScrollView == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.content_card;
            MaterialCardView contentCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.header_ingredients;
            MaterialTextView ingredientsHeader = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ingredientsHeader == null) {
                break missingId;
            }

            id = R.id.html_Text;
            MaterialTextView htmlText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (htmlText == null) {
                break missingId;
            }

            id = R.id.imageRecipeDetail;
            ShapeableImageView recipeImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recipeImage == null) {
                break missingId;
            }

            id = R.id.overlayView;
            MaterialCardView overlayCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (overlayCard == null) {
                break missingId;
            }

            id = R.id.portion_time_info_view;
            PortionTimeInfoView portionTimeInfo = (PortionTimeInfoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (portionTimeInfo == null) {
                break missingId;
            }

            id = R.id.recipe_detail_header;
            MaterialTextView detailHeader = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (detailHeader == null) {
                break missingId;
            }

            id = R.id.recipe_detail_video_section;
            // Found without a cast, since only the nested bind below reads it as a layout.
            View videoSection = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoSection == null) {
                break missingId;
            }
            // This runs before the last three lookups. An exception thrown inside it leaves this
            // method directly, not through the missingId path, so rv_ingredients, rv_steps and
            // tips_content are not checked in that case.
            VideoItemBinding binding_videoSection = VideoItemBinding.bind(videoSection);

            id = R.id.rv_ingredients;
            RecyclerView ingredientsRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ingredientsRecycler == null) {
                break missingId;
            }

            id = R.id.rv_steps;
            RecyclerView stepsRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stepsRecycler == null) {
                break missingId;
            }

            id = R.id.tips_content;
            MaterialTextView tipsContent = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tipsContent == null) {
                break missingId;
            }

            // The root is cast only here, after all fifteen lookups and the nested bind have
            // succeeded.
            return new RecipeDetailBinding((CoordinatorLayout) rootView, actionBarView, appBarLayout,
                    articleScrollView, collapsingToolbar, contentCard, ingredientsHeader, htmlText,
                    recipeImage, overlayCard, portionTimeInfo, detailHeader, binding_videoSection,
                    ingredientsRecycler, stepsRecycler, tipsContent);
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
