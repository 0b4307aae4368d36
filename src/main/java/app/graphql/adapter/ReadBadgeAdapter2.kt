/*
 * Maps the ReadRecipe result of MarkRecipeDoneMutation: a required read flag plus an optional
 * badge object. IdNameImageAdapter2 handles the badge's own fields, wrapped with obj() so that
 * adapter reads inside a nested object.
 */
package app.graphql.adapter

import app.graphql.MarkRecipeDoneMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReadBadgeAdapter2 : Adapter<MarkRecipeDoneMutation.ReadRecipe> {
  private val RESPONSE_NAMES = listOf("read", "badge")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkRecipeDoneMutation.ReadRecipe {
    var _read: Boolean? = null
    var _badge: MarkRecipeDoneMutation.Badge? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // read goes through the non-null BooleanAdapter, and since _read starts as null, a
        // response without read makes the _read!! below throw NullPointerException.
        0 -> _read = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // badge may be absent or JSON null; both cases leave _badge null, and the ReadRecipe is
        // still built.
        1 -> _badge = IdNameImageAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return MarkRecipeDoneMutation.ReadRecipe(
        read = _read!!,
        badge = _badge
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MarkRecipeDoneMutation.ReadRecipe,
  ) {
    writer.name("read")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.read)
    writer.name("badge")
    IdNameImageAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.badge)
  }
}
