package com.norvolio.wannawell.ui.moodtrack.v3

import androidx.lifecycle.ViewModel
import app.mood.model.Mood
import com.norvolio.wannawell.ui.moodtrack.SelectableMood
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The picker's state: the moods to choose from and the one picked; Done is enabled once one is. */
@HiltViewModel
class MoodTrackerViewModel @Inject constructor() : ViewModel() {

    private val selected = MutableStateFlow<Mood?>(null)

    fun selectedMood(): Mood? = selected.value

    fun selectMood(mood: Mood) {
        selected.value = mood.takeIf { it.hasMood() }
    }

    fun moodListFlow(): Flow<List<SelectableMood>> =
        selected.map { picked -> Mood.getAll().map { SelectableMood(it, it == picked) } }

    fun doneEnabledFlow(): Flow<Boolean> = selected.map { it != null }
}
