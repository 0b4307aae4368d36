package com.norvolio.wannawell.ui.authentication.emailverification

import app.binding.EmailVerificationBinding

// The PIN screen's buttons under the names the screen uses: "change e-mail" and the back arrow both go back.

val EmailVerificationBinding.closeButton
    get() = changeEmailButton

val EmailVerificationBinding.backButton
    get() = backButtonArrow
