package achievement

/** The badge a completion earned, as the recipe detail sends it. */
typealias BadgeEarned = events.CompletionEvent.BadgeEarned
