package app.graphql.adapter

import app.api.adapter.RecipeAdapter
import app.graphql.ArchivedLifeQuery.RecipeRef
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object TypenameUnionAdapter : b_2<RecipeRef> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: k_2): RecipeRef {
    var typename: String? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // Only __typename is matched here; RecipeAdapter reads the rest after the rewind.
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // go back to the start of the object so the fragment adapter reads all of its fields
    reader.n()

    // use the existing adapters to do all the work for you
    val fragment = RecipeAdapter.a(reader, customScalarAdapters)

    // typename!! throws if __typename was absent.
    return RecipeRef(
        typename = typename!!,
        recipeFragment = fragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: RecipeRef
  ) {
    writer.q("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)

    // Fragment fields are written after __typename with no enclosing key of their own.
    RecipeAdapter.b(writer, customScalarAdapters, value.recipeFragment)
  }
}
