package app.graphql.adapter

import app.graphql.CommunityPostQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads the single id field for CommunityPostQuery.Like2.
 */
object IdOnlyAdapter2 : b_2<CommunityPostQuery.Like2> {
  private val RESPONSE_NAMES =
      listOf(
        "id"
      )

  override fun a(
    reader: f_2,
    customScalarAdapters: k_2
  ): CommunityPostQuery.Like2 {
    var id: String? = null
    while(true) {
      // Every name other than "id" ends the loop.
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException when id was never read.
    return CommunityPostQuery.Like2(
      id = id!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: CommunityPostQuery.Like2
  ) {
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
  }
}
