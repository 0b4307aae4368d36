package com.norvolio.wannawell.ui.promoCode

/** An offer a code unlocks: the id of its RevenueCat offering, which the paywall shows. */
typealias BuyOfferGooglePlay = String
