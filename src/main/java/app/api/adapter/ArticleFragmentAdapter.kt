/*
 * Converts ArticleFragment to and from a JSON object whose keys are listed in RESPONSE_NAMES.
 * fromJson reads keys in whatever order they arrive into local variables and builds the object
 * once the reader stops matching them, while toJson writes the eight keys in a fixed order.
 * Neither method opens or closes the object, so the caller must have the reader or writer
 * positioned inside it.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleFragmentAdapter : Adapter<ArticleFragment> {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson; en_name is the JSON spelling of enName.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "en_name", "image", "time",
      "premium", "isRead", "goals")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleFragment {
    // A key missing from the JSON leaves its variable null, and a key seen twice keeps its last
    // value.
    var __id: String? = null
    var __name: String? = null
    var __enName: String? = null
    var __image: String? = null
    var __time: String? = null
    var __premium: Boolean? = null
    var __isRead: Boolean? = null
    var __goals: List<ArticleFragment.Goal?>? = null
    while (true) {
      // An index outside 0 to 7 ends the loop, which is how reading stops.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> __image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> __time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> __premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> __isRead = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Entries are decoded into ArticleFragment.Goal by NamedItemAdapter. Both the
        // list and each entry may be null.
        7 -> __goals = NamedItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleFragment(
      id = __id,
      name = __name,
      enName = __enName,
      image = __image,
      time = __time,
      premium = __premium,
      isRead = __isRead,
      goals = __goals
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleFragment,
  ) {
    // Every key is written even when its value is null, so a null field goes out as an explicit
    // JSON null rather than being left out.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("time")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
    writer.name("premium")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
    writer.name("isRead")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRead)
    writer.name("goals")
    // Uses the same adapter chain as fromJson, so a null list and null entries are both written as
    // JSON null.
    NamedItemAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goals)
  }
}
