package app.api.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.json.JsonReader
import app.api.json.JsonWriter

/**
 * Reads and writes Tasks2.Article2 using RecipeAdapter's keys minus description and servings, in a
 * different order.
 */
object RecipeSummaryAdapter : Adapter<Tasks2.Article2> {
  /**
   * These indices differ from RecipeAdapter's list, so when branches cannot be copied between the
   * two files unchanged.
   */
  private val fieldNames = listOf(
    "id",
    "time",
    "image",
    "en_name",
    "name",
    "goals",
    "premium"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.Article2 {
    var id: String? = null
    var time: String? = null
    var image: String? = null
    var enName: String? = null
    var name: String? = null
    var goals: List<Tasks2.Goal?>? = null
    var premium: Boolean? = null
    // A selectName result outside 0..6 ends the loop. Keys never seen stay null.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> time = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> image = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> enName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Each goal goes through DietAdapter, which requires an id. A single goal without an id
        // makes this whole read throw.
        5 -> goals =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DietAdapter)))).fromJson(reader,
            customScalarAdapters)
        6 -> premium = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Tasks2.Article2(
      id = id,
      time = time,
      image = image,
      enName = enName,
      name = name,
      goals = goals,
      premium = premium
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.Article2,
  ) {
    writer.name("id")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("time")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
    writer.name("image")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("en_name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    writer.name("name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("goals")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DietAdapter)))).toJson(writer,
        customScalarAdapters, value.goals)
    // premium comes last here, so the written order differs from RecipeAdapter's.
    writer.name("premium")
    Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
  }
}
