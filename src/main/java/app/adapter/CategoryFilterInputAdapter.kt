package app.adapter

import app.model.PlayListFilter

public object CategoryFilterInputAdapter : l2.b_2<PlayListFilter> {
  /**
   * Reading is unsupported. a() always throws IllegalStateException, so this adapter only
   * serializes.
   */
  public override fun a(reader: p2.f_2, customScalarAdapters: l2.k_2): PlayListFilter {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun b(
    writer: p2.g_2,
    customScalarAdapters: l2.k_2,
    `value`: PlayListFilter,
  ) {
    // Each field is written only when it is an l2.b0_2.c_2. Any other value omits the key
    // entirely, not even as null.
    if (value.categoryIds is l2.b0_2.c_2) {
      writer.q("categoryIds")
      l2.d_2.e(l2.d_2.b(l2.d_2.a(l2.d_2.i))).d(writer, customScalarAdapters, value.categoryIds)
    }
    if (value.limit is l2.b0_2.c_2) {
      writer.q("limit")
      l2.d_2.e(l2.d_2.k).d(writer, customScalarAdapters, value.limit)
    }
    if (value.name is l2.b0_2.c_2) {
      writer.q("name")
      l2.d_2.e(l2.d_2.i).d(writer, customScalarAdapters, value.name)
    }
    if (value.orderBy is l2.b0_2.c_2) {
      writer.q("orderBy")
      l2.d_2.e(l2.d_2.i).d(writer, customScalarAdapters, value.orderBy)
    }
    if (value.orderDirection is l2.b0_2.c_2) {
      writer.q("orderDirection")
      l2.d_2.e(l2.d_2.i).d(writer, customScalarAdapters, value.orderDirection)
    }
    if (value.skip is l2.b0_2.c_2) {
      writer.q("skip")
      l2.d_2.e(l2.d_2.k).d(writer, customScalarAdapters, value.skip)
    }
  }
}
