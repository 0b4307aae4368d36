/*
 * Converts the program detail of GetProgramDetailQuery between JSON and
 * GetProgramDetailQuery.GetProgram. fromJson walks the object once, storing each of eighteen keys
 * in its own local variable, and builds the result only after the object ends. Scalar fields use
 * the library's Nullable adapters, and nested objects and lists are delegated to other adapters in
 * this package. toJson writes the same eighteen keys in list order. No key is required, so an
 * empty object yields a GetProgram whose fields are all null.
 */
package app.graphql.adapter

import app.graphql.GetProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductDetailAdapter : Adapter<GetProgramDetailQuery.GetProgram> {
  /**
   * Indexes run from 0 to 17 in this order, and the when branches in fromJson depend on them: "id"
   * is 0, "isSeries" is 7 and "taskGroups" is 17, so inserting a name shifts every later branch.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image", "description", "content",
      "shortDescription", "isSeries", "benefits", "faqs", "totalDays", "premium", "joinStatus",
      "isProduct", "hasPurchased", "product", "communityBoard", "taskGroups")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProgramDetailQuery.GetProgram {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var image: String? = null
    var description: String? = null
    var content: String? = null
    var shortDescription: String? = null
    var isSeries: Boolean? = null
    var benefits: List<GetProgramDetailQuery.Benefit?>? = null
    var faqs: List<Any?>? = null
    var totalDays: Int? = null
    var premium: Boolean? = null
    var joinStatus: GetProgramDetailQuery.JoinStatus? = null
    var isProduct: Boolean? = null
    var hasPurchased: Boolean? = null
    var product: GetProgramDetailQuery.Product? = null
    var communityBoard: GetProgramDetailQuery.CommunityBoard? = null
    var taskGroups: List<GetProgramDetailQuery.TaskGroup?>? = null

    // Keys can arrive in any order, and a repeated key overwrites the earlier value; the loop
    // stops on the first selectName result outside 0–17.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> isSeries = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // This is a nullable list of nullable objects: "benefits": [{…}, null] gives a two-element
        // list whose second entry is null, while "benefits": null gives null.
        8 -> benefits =
            IdNameDescriptionImageAdapter.obj().nullable().list().nullable().fromJson(reader,
                customScalarAdapters)
        // "faqs" has no typed class; NullableAnyAdapter keeps each element as whatever JSON value
        // it holds, including null.
        9 -> faqs = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        10 -> totalDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        11 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Single nested objects such as joinStatus, product and communityBoard are read with
        // obj().nullable(), so each one is either a full object from its adapter or null.
        12 -> joinStatus = JoinStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        13 -> isProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        14 -> hasPurchased = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        15 -> product = OfferInputAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        16 -> communityBoard = ImageCategoryAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        17 -> taskGroups = ProgramAdapter5.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // Arguments are passed by position, so their order must match the parameter order of the
    // GetProgram constructor.
    return GetProgramDetailQuery.GetProgram(
        id,
        name,
        enName,
        image,
        description,
        content,
        shortDescription,
        isSeries,
        benefits,
        faqs,
        totalDays,
        premium,
        joinStatus,
        isProduct,
        hasPurchased,
        product,
        communityBoard,
        taskGroups
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetProgramDetailQuery.GetProgram
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("en_name")
    // The property here is en_name while the local in fromJson is enName; both map to the
    // "en_name" key.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)

    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("content")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)

    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)

    writer.name("isSeries")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)

    // Each field is written with the same wrapper chain used to read it, so a value read by
    // fromJson is written back with the same nesting of lists and nulls.
    writer.name("benefits")
    IdNameDescriptionImageAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.benefits)

    writer.name("faqs")
    NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.faqs)

    writer.name("totalDays")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalDays)

    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)

    writer.name("joinStatus")
    JoinStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.joinStatus)

    writer.name("isProduct")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isProduct)

    writer.name("hasPurchased")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPurchased)

    writer.name("product")
    OfferInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)

    writer.name("communityBoard")
    ImageCategoryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.communityBoard)

    writer.name("taskGroups")
    ProgramAdapter5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.taskGroups)
  }
}
