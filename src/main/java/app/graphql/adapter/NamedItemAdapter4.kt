package app.graphql.adapter

import app.graphql.EditUserProfileMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object NamedItemAdapter4 : b_2<EditUserProfileMutation.Goal> {
  private val RESPONSE_NAMES = listOf("id", "name")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      EditUserProfileMutation.Goal {
    var id: String? = null
    var name: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // id uses d_2.a and name uses d_2.i, matching b() below.
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> name = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException when "id" was never read. name may be null.
    return EditUserProfileMutation.Goal(id = id!!, name = name)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: EditUserProfileMutation.Goal,
  ) {
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.q("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
  }
}
