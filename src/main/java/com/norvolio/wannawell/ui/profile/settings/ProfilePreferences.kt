package com.norvolio.wannawell.ui.profile.settings

import app.preferences.PreferencesRepository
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
