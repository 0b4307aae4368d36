package badgemapping

import app.graphql.GetCompletedChallengesQuery
import com.norvolio.wannawell.domain.model.badge.EarnedBadge

/** The badge a finished challenge earned. */
fun GetCompletedChallengesQuery.Badge.toEarnedBadge(): EarnedBadge =
    EarnedBadge(id.orEmpty(), image.orEmpty(), name.orEmpty())
