package app.home.ui

import app.challenge4.Challenge

/** The banner a challenge card shows. */
val Challenge.image: String? get() = banner
