package com.norvolio.wannawell.ui.authentication.register

import app.userrole.User
import app.userrole.UserProfileInformation

// The signed-in user's fields under the names the social sign-up reads them by.

fun User.getUid(): UserProfileInformation = userProfileInformation

fun User.getDisplayName(): String = id

fun User.getPhoneNumber(): String? = token

fun User.isProfileCompleted(): Boolean? = isNewUser

fun UserProfileInformation.getEmail(): String = email

fun UserProfileInformation.getFirstName(): String = name
