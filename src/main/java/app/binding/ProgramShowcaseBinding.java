/*
 * Each included section is first found as a plain View and then bound with its own binding class
 * before the next id is looked up. The finished instance exposes those nested bindings rather than
 * raw views, so callers reach a section's header, button and list through fields such as
 * articlesHorizontalListLayout.headerAction. A missing id at this level becomes a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;

/**
 * Binds a layout made of four SectionHeaderListBinding sections, a SolraRexBinding2 section
 * and a RecyclerView. Only bind is offered, so the root view must already be inflated.
 */
public final class ProgramShowcaseBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SectionHeaderListBinding articlesHorizontalListLayout;

    public final SectionHeaderListBinding challengesHorizontalListLayout;

    /**
     * Nested binding over the view with id guided_content_layout; field name and id differ.
     */
    public final SolraRexBinding2 solraRex;

    public final SectionHeaderListBinding miniChallengesHorizontalListLayout;

    public final SectionHeaderListBinding recipesHorizontalListLayout;

    /**
     * The only direct view field; found under R.id.rv_showcase_program, separate from the
     * RecyclerView inside each section binding.
     */
    public final RecyclerView rvShowcaseProgram;

    /**
     * Private; bind passes the nested bindings it built together with the root and the
     * RecyclerView.
     */
    private ProgramShowcaseBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final SectionHeaderListBinding articlesList,
            @NonNull final SectionHeaderListBinding challengesList,
            @NonNull final SolraRexBinding2 solraRex,
            @NonNull final SectionHeaderListBinding miniChallengesList,
            @NonNull final SectionHeaderListBinding recipesList,
            @NonNull final RecyclerView showcaseList) {
        this.rootView = rootView;
        this.articlesHorizontalListLayout = articlesList;
        this.challengesHorizontalListLayout = challengesList;
        this.solraRex = solraRex;
        this.miniChallengesHorizontalListLayout = miniChallengesList;
        this.recipesHorizontalListLayout = recipesList;
        this.rvShowcaseProgram = showcaseList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramShowcaseBinding bind(@NonNull final View rootView) {
        // id holds the section being sought so that a break reports it by name.
        int id = R.id.articles_horizontal_list_layout;
        missingId: {
            final View articlesListView = ViewBindings.findChildViewById(rootView, id);
            if (articlesListView == null) {
                break missingId;
            }
            // Bound immediately, so SectionHeaderListBinding.bind searches only inside this
            // section and the four sections can reuse the same inner ids without clashing;
            // anything it throws leaves this method directly.
            final SectionHeaderListBinding articlesList = SectionHeaderListBinding.bind(articlesListView);
            id = R.id.challenges_horizontal_list_layout;
            final View challengesListView = ViewBindings.findChildViewById(rootView, id);
            if (challengesListView == null) {
                break missingId;
            }
            final SectionHeaderListBinding challengesList = SectionHeaderListBinding.bind(challengesListView);
            id = R.id.guided_content_layout;
            final View solraRexView = ViewBindings.findChildViewById(rootView, id);
            if (solraRexView == null) {
                break missingId;
            }
            // Bound from the view found under guided_content_layout, before the mini-challenges
            // section is looked up.
            final SolraRexBinding2 solraRex = SolraRexBinding2.bind(solraRexView);
            id = R.id.mini_challenges_horizontal_list_layout;
            final View miniChallengesListView = ViewBindings.findChildViewById(rootView, id);
            if (miniChallengesListView == null) {
                break missingId;
            }
            final SectionHeaderListBinding miniChallengesList = SectionHeaderListBinding.bind(miniChallengesListView);
            id = R.id.recipes_horizontal_list_layout;
            final View recipesListView = ViewBindings.findChildViewById(rootView, id);
            if (recipesListView == null) {
                break missingId;
            }
            final SectionHeaderListBinding recipesList = SectionHeaderListBinding.bind(recipesListView);
            id = R.id.rv_showcase_program;
            final RecyclerView showcaseList = ViewBindings.findChildViewById(rootView, id);
            if (showcaseList == null) {
                break missingId;
            }
            // Reached only when the RecyclerView and all five sections were found and bound.
            return new ProgramShowcaseBinding(
                    (ConstraintLayout) rootView,
                    articlesList,
                    challengesList,
                    solraRex,
                    miniChallengesList,
                    recipesList,
                    showcaseList);
        }
        // Reached only when a required child view is missing
        final String resourceName = rootView.getResources().getResourceName(id);
        // For example, a missing recipes section gives a message ending in
        // id/recipes_horizontal_list_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
