/*
 * Converts three nested parts of a task response, its goal, mini challenge and program, between
 * Apollo's JSON reader and writer and the Tasks2 models. Each fromJson keeps one local per field
 * and fills it as selectName matches the next field name against RESPONSE_NAMES by index; any
 * other result leaves the loop, and fields never seen stay null. Each toJson writes every field in
 * a fixed order, nulls included, while the object braces come from the wrapping adapter, as obj()
 * does for the goal.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Reads and writes Tasks2.GoalPriority: the goal { id name en_name } of a task. */
object GoalPriorityAdapter : Adapter<Tasks2.GoalPriority> {
  /**
   * Index 0 here is the 0 branch of fromJson, so this list and the when branches must change
   * together.
   */
  private val RESPONSE_NAMES = listOf("goal")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tasks2.GoalPriority {
    var goal: Tasks2.Goal2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // CuisineAdapter reads the goal object through obj(), and nullable() turns a JSON null
        // into a null goal; an absent goal field also leaves null.
        0 -> goal = CuisineAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Tasks2.GoalPriority(goal = goal)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tasks2.GoalPriority) {
    writer.name("goal")
    CuisineAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.goal)
  }
}

/** Reads and writes Tasks2.ValsaRio, the mini challenge a task belongs to; id and name are required. */
object ValsaRioAdapter : Adapter<Tasks2.ValsaRio> {
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "bannerImage", "shortDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tasks2.ValsaRio {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var bannerImage: String? = null
    var shortDescription: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // The last three fields are optional: a JSON null or a missing field both leave them null.
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! and name!! throw NullPointerException when the response lacked either field, since only
    // these two are required.
    return Tasks2.ValsaRio(
      id = id!!,
      name = name!!,
      en_name = enName,
      bannerImage = bannerImage,
      shortDescription = shortDescription,
    )
  }

  /**
   * All five names are written even when a value is null, so a written ValsaRio reads back with
   * the same fields.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tasks2.ValsaRio) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("bannerImage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
  }
}

/** Reads and writes Tasks2.Program, the program or series a task belongs to. */
object ProgramAdapter : Adapter<Tasks2.Program> {
  /**
   * Unlike ValsaRio, every field here is nullable, so a partial program object reads without
   * throwing.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image", "isSeries", "shortDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tasks2.Program {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var image: String? = null
    var isSeries: Boolean? = null
    var shortDescription: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A missing isSeries stays null rather than false, so for callers null is distinct from
        // false.
        4 -> isSeries = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are positional and four of them are strings, so the order must follow
    // Tasks2.Program's constructor or fields would swap silently.
    return Tasks2.Program(id, name, enName, image, isSeries, shortDescription)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tasks2.Program) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("isSeries")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeries)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
  }
}
