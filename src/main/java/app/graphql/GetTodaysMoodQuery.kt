/*
 * Describes a GraphQL query without arguments that fetches the getTodaysMood entry, returning its
 * id and a MoodType value. With no variables, serializeVariables writes nothing and all instances
 * compare equal. TodaysMoodAdapter parses the reply into Data, which holds a nullable
 * GetTodaysMood.
 */
package app.graphql

import app.graphql.adapter.TodaysMoodAdapter
import app.model.MoodType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class GetTodaysMoodQuery : Query<GetTodaysMoodQuery.Data> {
  // No variables to serialize
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = TodaysMoodAdapter.obj()

  // Operation hash
  override fun id(): String =
      "6ed34eeeefafded9d711355250e39219f0e2ee8c81d38e10615d17c9d9338e55"

  // Operation document
  override fun document(): String = Companion.document()

  /**
   * Equality checks only the class, so any two instances are equal; hashCode returns the class
   * hash to match.
   */
  override fun equals(`other`: Any?): Boolean = `other` != null && `other`::class ==
      GetTodaysMoodQuery::class

  override fun hashCode(): Int = GetTodaysMoodQuery::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getTodaysMood"

  /**
   * todaysMood may be null, and callers should check it before use; toString prints it under the
   * server field name getTodaysMood.
   */
  class Data(
    val todaysMood: GetTodaysMood?,
  ) : Query.Data {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is Data) return false
      if (this.todaysMood != `other`.todaysMood) return false

      return true
    }

    override fun hashCode(): Int = todaysMood?.hashCode() ?: 0

    override fun toString(): String = "Data(getTodaysMood=$todaysMood)"
  }

  /**
   * mood reaches this class already typed as the app's MoodType rather than as a raw string, and
   * it may be null.
   */
  class GetTodaysMood(
    val id: String?,
    val mood: MoodType?,
  ) {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is GetTodaysMood) return false
      if (this.id != `other`.id) return false
      if (this.mood != `other`.mood) return false

      return true
    }

    /**
     * A null id or mood counts as 0; with an id hash h and a mood hash m, the result is 31*h + m.
     */
    override fun hashCode(): Int {
      var result = (id?.hashCode() ?: 0)
      result = 31 * result + (mood?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "GetTodaysMood(id=$id, mood=$mood)"
  }

  companion object {
    fun document(): String =
        "query getTodaysMood { getTodaysMood { id mood } }"
  }
}
