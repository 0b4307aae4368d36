package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetGuidedProgramContentsQuery
import app.json.JsonReader
import app.json.JsonWriter

object ProgramAdapter3 : Adapter<GetGuidedProgramContentsQuery.Program> {
  /**
   * The JSON key en_name maps to the property enName; the indices below follow this list, so add
   * new names at the end or renumber the when.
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
    // Every field here is nullable, id included, so this object never fails on a missing key;
    // absent fields just stay null.
    while(true) {
      when(reader.selectName(fieldNames)) {
        0 -> id = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        2 -> enName = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        3 -> image = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        4 -> description = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        5 -> shortDescription = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        // totalDays, hasPurchased and isProduct use nullable adapters, so a missing value is null,
        // not 0 or false.
        6 -> totalDays = Adapters.nullableInt.fromJson(reader, customScalarAdapters)
        7 -> hasPurchased = Adapters.nullableBoolean.fromJson(reader, customScalarAdapters)
        8 -> isProduct = Adapters.nullableBoolean.fromJson(reader, customScalarAdapters)
        // product is a nested object read by OfferAdapter and may be null.
        9 -> product = Adapters.nullable(Adapters.obj(OfferAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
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
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.name)
    // This must write en_name, not enName, to match the key fromJson reads.
    writer.name("en_name")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.enName)
    writer.name("image")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.image)
    writer.name("description")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.description)
    writer.name("shortDescription")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("totalDays")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.totalDays)
    writer.name("hasPurchased")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.hasPurchased)
    writer.name("isProduct")
    Adapters.nullableBoolean.toJson(writer, customScalarAdapters, value.isProduct)
    writer.name("product")
    Adapters.nullable(Adapters.obj(OfferAdapter)).toJson(writer, customScalarAdapters, value.product)
  }
}
