package app.graphql.adapter

import app.graphql.MarkRecipeDoneMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ReadBadgeAdapter2 : b_2<MarkRecipeDoneMutation.ReadRecipe> {
  private val RESPONSE_NAMES = listOf("read", "badge")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      MarkRecipeDoneMutation.ReadRecipe {
    var _read: Boolean? = null
    var _badge: MarkRecipeDoneMutation.Badge? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // read goes through d_2.f, and b writes it with the same member.
        0 -> _read = d_2.f.a(reader, customScalarAdapters)
        1 -> _badge = d_2.b(d_2.d(IdNameImageAdapter2)).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // read is required, so a ReadRecipe without it throws NullPointerException here. badge stays
    // null when absent.
    return MarkRecipeDoneMutation.ReadRecipe(
        read = _read!!,
        badge = _badge
    )
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: MarkRecipeDoneMutation.ReadRecipe,
  ) {
    writer.q("read")
    d_2.f.b(writer, customScalarAdapters, value.read)
    writer.q("badge")
    d_2.b(d_2.d(IdNameImageAdapter2)).b(writer, customScalarAdapters, value.badge)
  }
}
