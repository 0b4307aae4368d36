/*
 * Supplies the about screen's page language by reading the account from UserAccount and mapping it
 * through ReferencesMapper on every call, with nothing cached.
 */
package com.norvolio.wannawell.ui.profile.aboutUs

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.media.UserAccount
import model.types.Language
import model.types.ReferencesMapper

@HiltViewModel
class AboutUsViewModel @Inject constructor(
    private val appLocalDataSource: UserAccount,
) : ViewModel() {

    fun getAboutContent(): Language {
        return ReferencesMapper.toLanguage(appLocalDataSource.getAccount())
    }
}
