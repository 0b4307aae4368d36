/*
 * Holds one snapshot of the explore screen: toolbar, optional announcement, five section lists and
 * one-life content, each in a ViewState, plus the mode. hasContent() reduces it to a flag that is
 * true while whatever the mode shows is still loading. Guest checks only oneLifeContent, while
 * Standard or a null mode checks the five sections, so Standard with only recipes Loading yields
 * true. ExploreViewModelHasContentCollector forwards that flag downstream.
 */
package com.norvolio.wannawell.ui.explore

import app.announcement.Announcement
import app.home.ui.ToolbarModel
import app.challenge4.Program
import app.content.OneLifeContent
import app.home.ui.SectionListItem
import ui.shared.state.ViewState
import ui.shared.state.isLoading

class ExploreUIModel(
    val toolbarModel: ToolbarModel,
    val announcement: Announcement?,
    val programs: ViewState<List<Program>>,
    val challenges: ViewState<List<SectionListItem>>,
    val miniChallenges: ViewState<List<SectionListItem>>,
    val articles: ViewState<List<SectionListItem>>,
    val recipes: ViewState<List<SectionListItem>>,
    val oneLifeContent: ViewState<OneLifeContent>,
    val exploreMode: ExploreMode?,
) {
    // Guests only see the one-life content; everyone else sees the regular sections.
    fun hasContent() = (exploreMode?.isGuest()
        ?.takeIf { it }
        ?.let { oneLifeContent.isLoading() }
        ?: (programs.isLoading()
                or challenges.isLoading()
                or miniChallenges.isLoading()
                or articles.isLoading()
                or recipes.isLoading()))

    /**
     * Compares all nine properties one by one, the same set hashCode uses, so models that are
     * equal here also hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExploreUIModel) return false
        if (toolbarModel != other.toolbarModel) return false
        if (announcement != other.announcement) return false
        if (programs != other.programs) return false
        if (challenges != other.challenges) return false
        if (miniChallenges != other.miniChallenges) return false
        if (articles != other.articles) return false
        if (recipes != other.recipes) return false
        if (oneLifeContent != other.oneLifeContent) return false
        if (exploreMode != other.exploreMode) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property hash with multiplier 31 in declaration order, using 0 for a null
        // announcement or exploreMode.
        return (((((((toolbarModel.hashCode() * 31 + (announcement?.hashCode() ?: 0)) * 31 + programs.hashCode()) * 31 + challenges.hashCode()) * 31 + miniChallenges.hashCode()) * 31 + articles.hashCode()) * 31 + recipes.hashCode()) * 31 + oneLifeContent.hashCode()) * 31 + (exploreMode?.hashCode()
            ?: 0)
    }

    override fun toString(): String {
        return "ExploreUIModel(toolbarModel=$toolbarModel, announcement=${announcement}, programs=$programs, challenges=$challenges, miniChallenges=$miniChallenges, articles=$articles, recipes=$recipes, oneLifeContent=$oneLifeContent, exploreMode=$exploreMode)"
    }

    companion object {
        /** The state before anything has loaded. */
        fun initial() = empty()

        /**
         * Every ViewState starts as Loading and exploreMode is null, so hasContent() falls through
         * to the section check and returns true for this model.
         */
        fun empty() = ExploreUIModel(
            programs = ViewState.Loading(),
            challenges = ViewState.Loading(),
            miniChallenges = ViewState.Loading(),
            articles = ViewState.Loading(),
            recipes = ViewState.Loading(),
            toolbarModel = ToolbarModel.empty(),
            oneLifeContent = ViewState.Loading(),
            exploreMode = null,
            announcement = null,
        )
    }
}
