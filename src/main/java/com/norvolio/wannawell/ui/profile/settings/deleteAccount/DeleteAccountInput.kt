package com.norvolio.wannawell.ui.profile.settings.deleteAccount

/** The e-mail typed in the first field. */
fun DeleteAccountViewModel.onEmailChanged(email: String) = setEmail(email)

/** The e-mail typed again in the confirmation field. */
fun DeleteAccountViewModel.onEmailConfirmationChanged(email: String) = setEmailConfirmation(email)
