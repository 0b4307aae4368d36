/*
 * Gives the privacy screen the value its policy address is built from by mapping the stored
 * account through ReferencesMapper.
 */
package com.norvolio.wannawell.ui.authentication.register

import androidx.lifecycle.ViewModel
import app.media.UserAccount
import model.types.ReferencesMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrivacyViewModel @Inject constructor(
    private val appLocalDataSource: UserAccount,
) : ViewModel() {
    fun getPrivacyPolicy() = ReferencesMapper.map(appLocalDataSource.getAccount())
}
