/*
 * Wraps a ConstraintLayout root and nineteen child views, found by ID, into one holder with final
 * fields. bind looks up the IDs in a fixed order, with one nested null check per view, and calls
 * the private constructor only when every lookup succeeds. The first miss leaves the labeled block
 * and becomes a NullPointerException naming that ID. The no-result card is an included layout, so
 * its view is handed to NoResultBinding.bind and kept as that binding rather than as a bare view.
 * There is no inflate method, so callers inflate the layout themselves and pass in its root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentToolbar;

public final class CommunityTopicsBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, which getRoot returns. Nothing in this class changes the view
     * tree; it only keeps references.
     */
    private final ConstraintLayout rootView;

    /**
     * This is the first lookup in bind, so a root without community_corporate_topic_layout fails
     * before any other view is searched for.
     */
    public final ConstraintLayout communityCorporateTopicLayout;

    public final ConstraintLayout communityFeaturedTopicLayout;

    public final ConstraintLayout communityJoinedTopicLayout;

    /**
     * Typed as LottieAnimationView because bind assigns the generic lookup result to that type. A
     * view with this ID but a different class would fail with ClassCastException at that
     * assignment.
     */
    public final LottieAnimationView communityLoadingGif;

    public final ConstraintLayout communityOtherTopicLayout;

    public final ConstraintLayout communityProgramTopicLayout;

    public final MaterialTextView corporateTopicHeader;

    /**
     * Found by R.id.inner_constraint rather than by a toolbar ID, so changing that ID in the
     * layout makes bind throw at this step.
     */
    public final ContentToolbar toolbar;

    /**
     * Looked up by R.id.materialTextView4; sectionSubtitle below is looked up by
     * R.id.materialTextView5.
     */
    public final MaterialTextView sectionTitle;

    public final MaterialTextView sectionSubtitle;

    /**
     * Holds the binding that NoResultBinding.bind builds from the view with ID
     * no_result_card_community, not that view itself.
     */
    public final NoResultBinding noResultCard;

    /**
     * Set from the constructor parameter noResultContainer; the field name matches the ID
     * no_result_container_community.
     */
    public final LinearLayout noResultContainerCommunity;

    public final MaterialTextView otherCommunityTopicTitle;

    public final MaterialTextView programTopicHeader;

    /**
     * The five recyclers are looked up last, in the order corporate, featured, joined, other,
     * program, each by its rv_community_ ID.
     */
    public final RecyclerView corporateTopicRecycler;

    public final RecyclerView featuredTopicRecycler;

    public final RecyclerView joinedTopicRecycler;

    public final RecyclerView otherTopicRecycler;

    public final RecyclerView programTopicRecycler;
    /**
     * Private, so instances come only from bind, which passes arguments it has already checked for
     * null. The constructor itself does no checks and only stores the values.
     */
    private CommunityTopicsBinding(ConstraintLayout rootView,
                                   ConstraintLayout communityCorporateTopicLayout,
                                   ConstraintLayout communityFeaturedTopicLayout,
                                   ConstraintLayout communityJoinedTopicLayout,
                                   LottieAnimationView communityLoadingGif,
                                   ConstraintLayout communityOtherTopicLayout,
                                   ConstraintLayout communityProgramTopicLayout,
                                   MaterialTextView corporateTopicHeader, ContentToolbar toolbar,
                                   MaterialTextView sectionTitle, MaterialTextView sectionSubtitle,
                                   NoResultBinding noResultCard, LinearLayout noResultContainer,
                                   MaterialTextView otherCommunityTopicTitle,
                                   MaterialTextView programTopicHeader,
                                   RecyclerView corporateTopicRecycler,
                                   RecyclerView featuredTopicRecycler,
                                   RecyclerView joinedTopicRecycler,
                                   RecyclerView otherTopicRecycler,
                                   RecyclerView programTopicRecycler) {
        this.rootView = rootView;
        this.communityCorporateTopicLayout = communityCorporateTopicLayout;
        this.communityFeaturedTopicLayout = communityFeaturedTopicLayout;
        this.communityJoinedTopicLayout = communityJoinedTopicLayout;
        this.communityLoadingGif = communityLoadingGif;
        this.communityOtherTopicLayout = communityOtherTopicLayout;
        this.communityProgramTopicLayout = communityProgramTopicLayout;
        this.corporateTopicHeader = corporateTopicHeader;
        this.toolbar = toolbar;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.noResultCard = noResultCard;
        this.noResultContainerCommunity = noResultContainer;
        this.otherCommunityTopicTitle = otherCommunityTopicTitle;
        this.programTopicHeader = programTopicHeader;
        this.corporateTopicRecycler = corporateTopicRecycler;
        this.featuredTopicRecycler = featuredTopicRecycler;
        this.joinedTopicRecycler = joinedTopicRecycler;
        this.otherTopicRecycler = otherTopicRecycler;
        this.programTopicRecycler = programTopicRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView is cast to ConstraintLayout only at construction. A root of another type therefore
     * fails with ClassCastException only after all nineteen lookups succeed, while a missing child
     * fails earlier with the NullPointerException below.
     */
    public static CommunityTopicsBinding bind(View rootView) {
        // Reassigned just before each lookup, so when a lookup returns null it still holds the
        // failing ID for the error message.
        int id;
        missingId: {
            // Example: if community_loading_gif is absent, the three layout lookups before it
            // pass. id becomes R.id.community_loading_gif at step four, that null check fails,
            // every later lookup is skipped, and the message names that resource.
            id = R.id.community_corporate_topic_layout;
            ConstraintLayout communityCorporateTopicLayout = ViewBindings.findChildViewById(rootView, id);
            if (communityCorporateTopicLayout != null) {
                id = R.id.community_featured_topic_layout;
                ConstraintLayout communityFeaturedTopicLayout = ViewBindings.findChildViewById(rootView, id);
                if (communityFeaturedTopicLayout != null) {
                    id = R.id.community_joined_topic_layout;
                    ConstraintLayout communityJoinedTopicLayout = ViewBindings.findChildViewById(rootView, id);
                    if (communityJoinedTopicLayout != null) {
                        id = R.id.community_loading_gif;
                        LottieAnimationView communityLoadingGif = ViewBindings.findChildViewById(rootView, id);
                        if (communityLoadingGif != null) {
                            id = R.id.community_other_topic_layout;
                            ConstraintLayout communityOtherTopicLayout = ViewBindings.findChildViewById(rootView, id);
                            if (communityOtherTopicLayout != null) {
                                id = R.id.community_program_topic_layout;
                                ConstraintLayout communityProgramTopicLayout = ViewBindings.findChildViewById(rootView, id);
                                if (communityProgramTopicLayout != null) {
                                    id = R.id.corporate_topic_header;
                                    MaterialTextView corporateTopicHeader = ViewBindings.findChildViewById(rootView, id);
                                    if (corporateTopicHeader != null) {
                                        id = R.id.inner_constraint;
                                        ContentToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            id = R.id.materialTextView4;
                                            MaterialTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (sectionTitle != null) {
                                                id = R.id.materialTextView5;
                                                MaterialTextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionSubtitle != null) {
                                                    id = R.id.no_result_card_community;
                                                    // Kept as a plain View here because its typed form
                                                    // comes from NoResultBinding.bind on the next line,
                                                    // not from this lookup.
                                                    View noResultCard = ViewBindings.findChildViewById(rootView, id);
                                                    if (noResultCard != null) {
                                                        // Built before the remaining lookups, so an
                                                        // exception from NoResultBinding.bind passes through
                                                        // unchanged before no_result_container_community and
                                                        // the views after it are checked.
                                                        NoResultBinding binding_noResultCard = NoResultBinding.bind(noResultCard);
                                                        id = R.id.no_result_container_community;
                                                        LinearLayout noResultContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (noResultContainer != null) {
                                                            id = R.id.other_community_topic_title;
                                                            MaterialTextView otherCommunityTopicTitle = ViewBindings.findChildViewById(rootView, id);
                                                            if (otherCommunityTopicTitle != null) {
                                                                id = R.id.program_topic_header;
                                                                MaterialTextView programTopicHeader = ViewBindings.findChildViewById(rootView, id);
                                                                if (programTopicHeader != null) {
                                                                    id = R.id.rv_community_corporate_topic;
                                                                    RecyclerView corporateTopicRecycler = ViewBindings.findChildViewById(rootView, id);
                                                                    if (corporateTopicRecycler != null) {
                                                                        id = R.id.rv_community_featured_topic;
                                                                        RecyclerView featuredTopicRecycler = ViewBindings.findChildViewById(rootView, id);
                                                                        if (featuredTopicRecycler != null) {
                                                                            id = R.id.rv_community_joined_topic;
                                                                            RecyclerView joinedTopicRecycler = ViewBindings.findChildViewById(rootView, id);
                                                                            if (joinedTopicRecycler != null) {
                                                                                id = R.id.rv_community_other_topic;
                                                                                RecyclerView otherTopicRecycler = ViewBindings.findChildViewById(rootView, id);
                                                                                if (otherTopicRecycler != null) {
                                                                                    id = R.id.rv_community_program_topic;
                                                                                    RecyclerView programTopicRecycler = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (programTopicRecycler != null) {
                                                                                        // Reached only when all nineteen lookups are
                                                                                        // non-null. The arguments follow the constructor's
                                                                                        // parameter order, so adding a view means extending
                                                                                        // both lists at the same position.
                                                                                        return new CommunityTopicsBinding((ConstraintLayout) rootView, communityCorporateTopicLayout, communityFeaturedTopicLayout, communityJoinedTopicLayout, communityLoadingGif, communityOtherTopicLayout, communityProgramTopicLayout, corporateTopicHeader, toolbar, sectionTitle, sectionSubtitle, binding_noResultCard, noResultContainer, otherCommunityTopicTitle, programTopicHeader, corporateTopicRecycler, featuredTopicRecycler, joinedTopicRecycler, otherTopicRecycler, programTopicRecycler);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each failed null check falls through the closing braces to this break. Apart from
            // the return above, it is the only way out of the block.
            break missingId;
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form, so
        // the message shows the layout ID instead of a number.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
