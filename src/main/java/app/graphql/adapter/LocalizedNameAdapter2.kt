package app.graphql.adapter

import app.graphql.SocialAuthMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object LocalizedNameAdapter2 : b_2<SocialAuthMutation.Goal> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): SocialAuthMutation.Goal {
      var id: String? = null
      var name: String? = null
      var enName: String? = null
      while (true) {
        when (reader.T0(RESPONSE_KEYS)) {
          0 -> id = d_2.a.a(reader, customScalarAdapters)
          1 -> name = d_2.i.a(reader, customScalarAdapters)
          2 -> enName = d_2.i.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required. name and enName stay null when absent.
      return SocialAuthMutation.Goal(
        id = id!!,
        name = name,
        enName = enName
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: SocialAuthMutation.Goal
    ) {
      writer.q("id")
      d_2.a.b(writer, customScalarAdapters, value.id)
      writer.q("name")
      d_2.i.b(writer, customScalarAdapters, value.name)
      // The wire key is "en_name" while the property is enName. This string and RESPONSE_KEYS must
      // change together.
      writer.q("en_name")
      d_2.i.b(writer, customScalarAdapters, value.enName)
    }

	private val RESPONSE_KEYS = listOf("id", "name", "en_name")
}
