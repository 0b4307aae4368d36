/*
 * Gives the references screen a Language, built on each call by passing the account from
 * UserAccount through ReferencesMapper, with nothing cached.
 */
package com.norvolio.wannawell.ui.profile.references

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.media.UserAccount
import model.types.Language
import model.types.ReferencesMapper

@HiltViewModel
class ReferencesViewModel @Inject constructor(private val appLocalDataSource: UserAccount) : ViewModel() {

    fun getReferences(): Language {
        return ReferencesMapper.map(appLocalDataSource.getAccount())
    }

}
