/*
 * Converts GetMyDaySuggestionsQuery.Program, a program summary of ten fields, to and from JSON.
 * Nine are strings or booleans, each read through a nullable adapter, so a missing key or a JSON
 * null leaves that property null. The tenth is the programSchedules list. fromJson accepts keys in
 * any order and builds the Program once the loop ends, and toJson writes all ten keys back in
 * FIELD_NAMES order.
 */
package app.graphql.adapter

import app.graphql.GetMyDaySuggestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgramDetailsAdapter2 : Adapter<GetMyDaySuggestionsQuery.Program> {
  /**
   * A name's position is its case number in fromJson, from 0 for id to 9 for programSchedules, so
   * changing this list means renumbering those cases.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "name",
    "image",
    "en_name",
    "shortDescription",
    "premium",
    "imageSmall",
    "isSeries",
    "featured",
    "programSchedules"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyDaySuggestionsQuery.Program {
    var _id: String? = null
    var _name: String? = null
    var _image: String? = null
    var _enName: String? = null
    var _shortDescription: String? = null
    var _premium: Boolean? = null
    var _imageSmall: String? = null
    var _isSeries: Boolean? = null
    var _featured: Boolean? = null
    var _programSchedules: List<GetMyDaySuggestionsQuery.ProgramSchedule?>? = null
    // Fields start null and are overwritten on each match, so an object with featured true
    // followed by featured false ends with featured false.
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // premium, isSeries and featured are Boolean?, so each holds true, false, or null when
        // absent or JSON null.
        5 -> _premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> _imageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> _isSeries = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> _featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // programSchedules is a nullable list of nullable entries, each decoded by
        // ValsaRioAdapter.
        9 -> _programSchedules = ValsaRioAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The JSON key en_name is stored in the property en_name with no renaming.
    return GetMyDaySuggestionsQuery.Program(
      id = _id,
      name = _name,
      image = _image,
      en_name = _enName,
      shortDescription = _shortDescription,
      premium = _premium,
      imageSmall = _imageSmall,
      isSeries = _isSeries,
      featured = _featured,
      programSchedules = _programSchedules
    )
  }

  /**
   * toJson neither opens nor closes an object, so its caller must already have begun one, as obj()
   * does.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyDaySuggestionsQuery.Program) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("imageSmall")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageSmall)
    writer.name("isSeries")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)
    writer.name("featured")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
    writer.name("programSchedules")
    // Null entries are written back as null items, and a null list as a single null.
    ValsaRioAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.programSchedules)
  }
}
