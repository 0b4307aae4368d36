package com.norvolio.wannawell.ui.profile.settings.editAge

/** The year the picker opens at: the one shown now. */
val EditAgeViewModel.currentYear: Int get() = getCurrentYear()

/** A year picked in the dialog becomes the shown year; the next button saves it. */
fun EditAgeViewModel.setBirthYear(year: Int) = setYear(year)
