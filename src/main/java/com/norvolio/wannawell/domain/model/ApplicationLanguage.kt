package com.norvolio.wannawell.domain.model

import model.types.Language

/** The app's language setting; the language screen names model.types.Language so. */
typealias ApplicationLanguage = Language

/** The stored language as the setting it is: the same value. */
fun Language.map(): ApplicationLanguage = this
