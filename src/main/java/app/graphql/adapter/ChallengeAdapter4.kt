/*
 * Reads and writes one article-list entry of GetArticleListDiscoveryQuery with seven nullable
 * fields, including a nested goals list handled by NamedEntityAdapter3. fromJson fills local
 * variables as keys arrive in any order and builds GetArticleList once the reader reports the end
 * of the object. toJson emits all seven keys in a fixed order, null values included. The JSON key
 * en_name is read into the local enName and passed as the en_name parameter.
 */
package app.graphql.adapter

import app.graphql.GetArticleListDiscoveryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ChallengeAdapter4 : Adapter<GetArticleListDiscoveryQuery.GetArticleList> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetArticleListDiscoveryQuery.GetArticleList {
      var id: String? = null
      var name: String? = null
      var enName: String? = null
      var image: String? = null
      var time: String? = null
      var premium: Boolean? = null
      var goals: List<GetArticleListDiscoveryQuery.Goal>? = null
      while (true) {
        // Each branch number is a position in RESPONSE_KEYS, so reordering that list without
        // renumbering these branches would put values into the wrong fields. An absent key leaves
        // its local null.
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for goals gives a null list; otherwise each element is read as a non-null
          // object through NamedEntityAdapter3.
          6 -> goals =
              NamedEntityAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetArticleListDiscoveryQuery.GetArticleList(
        id = id,
        name = name,
        en_name = enName,
        image = image,
        time = time,
        premium = premium,
        goals = goals
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetArticleListDiscoveryQuery.GetArticleList
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("en_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("time")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
      writer.name("premium")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
      writer.name("goals")
      // The write chain marks each element as nullable as well as the list, so a list holding null
      // entries can still be written.
      NamedEntityAdapter3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.goals)
    }

	private val RESPONSE_KEYS =
	    listOf("id", "name", "en_name", "image", "time", "premium", "goals")
}
