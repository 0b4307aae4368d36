package com.norvolio.wannawell.ui.profile.settings

import app.preferences.PreferencesRepository
import app.profile3.UserLocalDataSource
import com.norvolio.wannawell.domain.model.gender.Gender
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import com.norvolio.wannawell.domain.model.measurementUnit.Weight

// The stored profile fields under the accessor names the edit screens' view models call.

val PreferencesRepository.getBirthdate: Int? get() = birthdate

fun PreferencesRepository.setBirthdate(year: Int) {
    birthdate = year
}

fun PreferencesRepository.getGender2(): Gender = gender

fun PreferencesRepository.setGender(value: Gender) {
    gender = value
}

fun PreferencesRepository.setHeight(value: Height) {
    height = value
}

fun PreferencesRepository.setWeight(value: Weight) {
    weight = value
}

fun PreferencesRepository.setNotificationsEnabled(enabled: Boolean) {
    isNotificationEnabled = enabled
}

// The signed-in user's fields as the settings view model reads them from the local store.

fun UserLocalDataSource.getUserId(): String? = userId

fun UserLocalDataSource.getDisplayName(): String = displayName

fun UserLocalDataSource.getGender(): Gender = getProfileInformation().gender

/** A height never entered reads as metric 0, where the height editor starts too. */
fun UserLocalDataSource.getHeight(): Height = getProfileInformation().height ?: Height.Metric(0f)

/** A weight never entered reads as 0 kg, where the weight editor starts too. */
fun UserLocalDataSource.getWeight(): Weight = getProfileInformation().weight ?: Weight.Kilograms(0f)
