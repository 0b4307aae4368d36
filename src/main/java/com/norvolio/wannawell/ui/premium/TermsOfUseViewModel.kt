package com.norvolio.wannawell.ui.premium

import androidx.lifecycle.ViewModel
import app.media.UserAccount
import model.types.Language
import model.referencesMapper

class TermsOfUseViewModel(private val appLocalDataSource: UserAccount) : ViewModel() {

    val termsOfUse: Language
        get() = appLocalDataSource.account.referencesMapper()
}
