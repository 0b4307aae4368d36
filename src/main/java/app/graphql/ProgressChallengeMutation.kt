package app.graphql

import app.graphql.adapter.ProgressChallengeAdapter2
import app.graphql.adapter.TaskDayInputAdapter
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

/**
 * The Kotlin property id is sent as the $id variable, which the query passes on as the challengeId
 * argument.
 */
data class ProgressChallengeMutation(
  val id: String,
  val task: b0_2,
  val activeDay: Int
) : w_2 {
  override fun a(writer: g_2, customScalarAdapters: k_2) {
    TaskDayInputAdapter.write(writer, customScalarAdapters, this)
  }

  override fun b(): b_2 =
      d_2.d(ProgressChallengeAdapter2, false, 1, null)

  override fun c(): String =
      "56d29a8950a857f5b2155c1daaf80da537f210a541b46e081d1c8d3cbc2941ca"

  override fun d(): String = queryText

  override fun name(): String = "progressChallenge"

  data class Data(
    val progressChallenge: ProgressChallenge?
  ) : z_2.a_2

  data class ProgressChallenge(
    val __typename: String,
    val id: String?,
    val challengeDays: Int?
  )

  companion object Companion {
    /**
     * The \$ escapes keep Kotlin from reading $id, $task and $activeDay as string templates, so
     * they reach the server literally.
     */
    val queryText: String
      get() =
          "mutation progressChallenge(\$id: String!, \$task: TaskProgressionInput, \$activeDay: Int!) { progressChallenge(challengeId: \$id, task: \$task, activeDay: \$activeDay) { __typename id challengeDays } }"
  }
}
