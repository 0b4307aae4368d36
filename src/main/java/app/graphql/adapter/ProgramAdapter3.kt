/*
 * Converts GetGuidedProgramContentsQuery.Program between JSON and the model: ten fields, every one
 * nullable, with the nested product object delegated to OfferAdapter. fromJson fills one local
 * variable per field as keys arrive in any order, then builds Program at the end. toJson writes
 * all ten keys in the order of fieldNames, nulls included. When a field is added, the key list,
 * the when branches, the constructor call and toJson must all change together.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.GetGuidedProgramContentsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramAdapter3 : Adapter<GetGuidedProgramContentsQuery.Program> {
  /**
   * Each name's position is its branch number below: for example, the key totalDays has index 6
   * and is read with NullableIntAdapter, and en_name, at index 2, lands in enName.
   */
  private val fieldNames = listOf("id", "name", "en_name", "image", "description", "shortDescription", "totalDays", "hasPurchased",
      "isProduct", "product")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGuidedProgramContentsQuery.Program {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var image: String? = null
    var description: String? = null
    var shortDescription: String? = null
    var totalDays: Int? = null
    var hasPurchased: Boolean? = null
    var isProduct: Boolean? = null
    var product: GetGuidedProgramContentsQuery.Product? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The JSON key en_name differs from the Kotlin property enName; this branch and the
        // matching toJson call hold the only mapping between them.
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> totalDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> hasPurchased = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> isProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // product may be null or an object; nullable() returns null for a JSON null before
        // OfferAdapter sees it.
        9 -> product = OfferAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is forced with !!, so a response missing any of these keys still builds a Program
    // with that field set to null.
    return GetGuidedProgramContentsQuery.Program(
      id = id,
      name = name,
      enName = enName,
      image = image,
      description = description,
      shortDescription = shortDescription,
      totalDays = totalDays,
      hasPurchased = hasPurchased,
      isProduct = isProduct,
      product = product
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGuidedProgramContentsQuery.Program) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    // Written as en_name to match the key fromJson expects, so a round trip keeps the value.
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("totalDays")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalDays)
    writer.name("hasPurchased")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPurchased)
    writer.name("isProduct")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isProduct)
    writer.name("product")
    OfferAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
  }
}
