package com.norvolio.wannawell.ui.library

import analytics.AnalyticsEvent
import analytics.EventNameUtils
import app.article.Article2
import app.bottomsheet.BaseFragment
import app.home.ui.SectionListItem
import ui.library.search.RecipeSearchViewModel

/** The article's name as analytics events carry it: the English name when there is one. */
fun EventNameUtils.localizedItemName(article: Article2) = firstNonEmpty(article.name, article.nameEn)

/** A list item's name as analytics events carry it: the English title when there is one. */
fun EventNameUtils.localizedValueName(item: SectionListItem) = firstNonEmpty(item.title, item.nameEn)

/** Sends [event] to analytics, under the argument name the library screens use. */
fun BaseFragment.trackAnalytics(event: AnalyticsEvent) = trackAnalytics(analyticEvent = event)

// The recipe search state under the names LibraryViewModel reads.

/** The recipes of each goal, as display sections. */
internal val RecipeSearchViewModel.mappedFilterFlow get() = getMappedFilterStateFlow()

/** True while a search has no result (or failed): the no-result card shows. */
internal val RecipeSearchViewModel.searchHistoryFlow get() = displayedResults

/** True while the search is open: the search list shows in place of the sections. */
internal val RecipeSearchViewModel.loadingStateFlow get() = getLoadingFlow()

/** The search result, the recipes by goal. */
internal val RecipeSearchViewModel.scrollEventsFlow get() = getResultFlow()

internal val RecipeSearchViewModel.filterStateFlow get() = getFilterStateFlow()

internal val RecipeSearchViewModel.queryStateFlow get() = getSearchTextFlow()

internal val RecipeSearchViewModel.isSearching get() = isSearching()

internal fun RecipeSearchViewModel.search(text: String) = setSearchText(text)

/** Fetches the recipes again with the current filters and search text. */
internal fun RecipeSearchViewModel.refresh() = applyCurrentFilter()
