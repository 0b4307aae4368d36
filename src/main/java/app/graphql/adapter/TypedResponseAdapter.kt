package app.graphql.adapter

import app.api.adapter.ValsaRioFragmentAdapter
import app.graphql.GetOneLifeQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object TypedResponseAdapter : b_2<GetOneLifeQuery.ValsaRioItem> {
  private val fieldNames = listOf("__typename")

  /**
   * The object is parsed twice. The first pass keeps only __typename, and
   * ValsaRioFragmentAdapter then reads the whole object again. A missing __typename makes
   * `!!` throw NullPointerException.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetOneLifeQuery.ValsaRioItem {
    var typename: String? = null
    while (true) {
      when (reader.T0(fieldNames)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment reads the same fields
    reader.n()
    val valsaRioFragment = ValsaRioFragmentAdapter.a(reader,
        customScalarAdapters)
    return GetOneLifeQuery.ValsaRioItem(
        typename = typename!!,
        valsaRioFragment = valsaRioFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetOneLifeQuery.ValsaRioItem
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    `writer`: g_2,
    customScalarAdapters: k_2,
    `value`: GetOneLifeQuery.ValsaRioItem,
  ) {
    // __typename goes first, then the fragment's keys are written into the same object, in the
    // same order the reader uses.
    `writer`.q("__typename")
    d_2.a.b(`writer`, customScalarAdapters, `value`.typename)
    ValsaRioFragmentAdapter.writeFragment(`writer`, customScalarAdapters,
        `value`.valsaRioFragment)
  }
}
