package com.norvolio.wannawell.ui.authentication.forgotpassword

import app.binding.ActivityForgotPasswordBinding

/** The reset request screen's content, which its messages are shown over. */
val ActivityForgotPasswordBinding.constraintForgot
    get() = contentRoot
