package com.norvolio.wannawell.ui.myday

import app.binding.HomeToolbarBinding
import app.challenge.model.Task2
import app.challenge.ui.ToolbarController
import app.home.ui.ToolbarModel
import app.mood.model.Mood
import app.myday2.MyDayAdapter
import app.myday2.MyDaySection

/** The rows the My Day list shows now. */
internal val MyDayAdapter.items: List<MyDaySection> get() = currentList

/** The challenge a task belongs to, which My Day opens for it. */
internal val Task2.content get() = parentChallenge

/**
 * The toolbar before the profile is read: the default greeting and mood; the mood flow binds the
 * read model afterwards. [skipCheck] is not read.
 */
internal fun ToolbarController.bindToolbarTitle(
    binding: HomeToolbarBinding,
    onMoodSelected: (Mood) -> Unit,
    skipCheck: Boolean,
) = bindToolbarTitle(binding, ToolbarModel.default(), onMoodSelected)
