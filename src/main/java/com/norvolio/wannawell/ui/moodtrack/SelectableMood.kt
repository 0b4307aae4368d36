package com.norvolio.wannawell.ui.moodtrack

import app.mood.model.Mood

/** One mood of the picker, and whether it is the picked one. */
data class SelectableMood(val mood: Mood, val isSelected: Boolean)
