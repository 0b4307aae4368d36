/*
 * Maps the stored account to a Language value each time termsOfUse is read, rather than computing
 * it once and caching it.
 */
package com.norvolio.wannawell.ui.premium

import androidx.lifecycle.ViewModel
import app.media.UserAccount
import model.types.Language
import model.referencesMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TermsOfUseViewModel @Inject constructor(private val appLocalDataSource: UserAccount) : ViewModel() {

    val termsOfUse: Language
        get() = appLocalDataSource.account.referencesMapper()
}
