/*
 * Describes a query with no variables that reads myProfile.hasAnsweredSurvey. serializeVariables
 * writes nothing, and MyProfileAdapter parses the reply into Data, which nests MyProfile.
 */
package app.graphql

import app.graphql.adapter.MyProfileAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetHasAnsweredSurveyQuery : Query<GetHasAnsweredSurveyQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = MyProfileAdapter.obj()

  override fun id(): String =
      "b4d92725d15d30181eaaa05339fa197592017b257916a65e8130b20d8b28ecf4"

  override fun document(): String = document

  /**
   * There are no fields to compare, so all instances count as equal and share one hash. Any two
   * requests built from this class therefore look the same when used as keys.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getHasAnsweredSurvey"

  /**
   * myProfile is non-null while hasAnsweredSurvey is nullable, so a missing answer appears as null
   * inside a profile that is present.
   */
  data class Data(
    val myProfile: MyProfile,
  ) : Query.Data

  data class MyProfile(
    val hasAnsweredSurvey: Boolean?,
  )

  companion object {
    val document: String = "query getHasAnsweredSurvey { myProfile { hasAnsweredSurvey } }"
  }
}
