package com.norvolio.wannawell.ui.profile.references

import androidx.lifecycle.ViewModel
import app.media.UserAccount
import model.types.Language
import model.types.ReferencesMapper

class ReferencesViewModel(private val appLocalDataSource: UserAccount) : ViewModel() {

    /**
     * Re-reads the stored account on every call; nothing is cached here.
     */
    fun getReferences(): Language {
        return ReferencesMapper.map(appLocalDataSource.getAccount())
    }

}
