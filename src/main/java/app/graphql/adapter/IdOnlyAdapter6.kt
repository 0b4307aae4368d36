package app.graphql.adapter

import app.graphql.EditGoalsMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdOnlyAdapter6 : b_2<EditGoalsMutation.EditProfile> {
  private val FIELD_NAMES: List<String> = listOf("id")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      EditGoalsMutation.EditProfile {
    var id: String? = null

    while (true) {
      // Index 0 is "id"; every other result stops reading, and a repeated "id" overwrites the
      // earlier one.
      when (reader.T0(FIELD_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if the loop ended without reading "id".
    return EditGoalsMutation.EditProfile(
        id = id!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: EditGoalsMutation.EditProfile
  ) {
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
