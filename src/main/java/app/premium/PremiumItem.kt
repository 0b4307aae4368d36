package app.premium

/** The paywall adapter's name for a plan row. */
typealias PremiumItem = paywall.PlanItem
