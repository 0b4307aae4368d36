package com.norvolio.wannawell.ui.authentication.register

import app.userrole.UserProfileInformation

// The signed-in user's fields under the names the social sign-up reads them by.

fun UserProfileInformation.getEmail(): String = email

fun UserProfileInformation.getFirstName(): String = name
