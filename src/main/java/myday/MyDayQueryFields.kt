/*
 * Adds read-only getters over the generated GetMyDay and suggestions results, one per field, each
 * returning its field unchanged, including a null.
 */
package myday

import app.graphql.GetMyDayQuery
import app.graphql.GetMyDaySuggestionsQuery

// The My Day query results under the names the repository reads them by.

internal val GetMyDayQuery.Data.result: GetMyDayQuery.GetMyDay? get() = getMyDay

/**
 * These four group getters pass the lists through as they are, so a missing group stays null for
 * callers.
 */
internal val GetMyDayQuery.GetMyDay.earlyDay: List<GetMyDayQuery.EarlyDay>? get() = EarlyDay

internal val GetMyDayQuery.GetMyDay.afterMidday: List<GetMyDayQuery.AfterMidday>? get() = AfterMidday

internal val GetMyDayQuery.GetMyDay.beforeBed: List<GetMyDayQuery.BeforeBed>? get() = BeforeBed

internal val GetMyDayQuery.GetMyDay.other: List<GetMyDayQuery.Other>? get() = Other

internal val GetMyDaySuggestionsQuery.Data.suggestions: GetMyDaySuggestionsQuery.GetMyDaySuggestions?
    get() = getMyDaySuggestions
