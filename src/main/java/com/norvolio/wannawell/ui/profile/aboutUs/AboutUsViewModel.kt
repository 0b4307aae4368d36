package com.norvolio.wannawell.ui.profile.aboutUs

import androidx.lifecycle.ViewModel
import app.media.UserAccount
import model.types.Language
import model.types.ReferencesMapper

class AboutUsViewModel(
    private val appLocalDataSource: UserAccount,
) : ViewModel() {

    /**
     * Reads the stored account on every call; nothing is cached here.
     */
    fun getAboutContent(): Language {
        return ReferencesMapper.toLanguage(appLocalDataSource.getAccount())
    }
}
