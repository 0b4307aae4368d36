package com.norvolio.wannawell.model.types

/** A challenge of any kind, as the saved-challenges screen names it. */
typealias Challenge = app.challenge4.Challenge
