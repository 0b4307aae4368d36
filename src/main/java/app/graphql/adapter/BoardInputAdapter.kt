package app.graphql.adapter

import app.graphql.CreateCommunityPostMutation
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object BoardInputAdapter : b_2<CreateCommunityPostMutation> {
  /**
   * Input-only type: decoding always throws IllegalStateException.
   */
  public override fun a(reader: f_2, customScalarAdapters: k_2):
      CreateCommunityPostMutation = throw IllegalStateException("Input type used in output position")

  public override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    `value`: CreateCommunityPostMutation,
  ) {
    // boardId and content are written unconditionally and before isPrivate, so the output always
    // carries these two keys.
    writer.q("boardId")
    d_2.a.b(writer, customScalarAdapters, value.boardId)
    writer.q("content")
    d_2.a.b(writer, customScalarAdapters, value.content)
    // Optional field: written only when a value is present
    if (value.isPrivate is b0_2.c_2) {
      writer.q("isPrivate")
      d_2.e(d_2.l).b(writer, customScalarAdapters, value.isPrivate)
    }
  }
}
