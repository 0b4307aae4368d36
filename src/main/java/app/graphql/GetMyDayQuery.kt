/*
 * Describes a GraphQL query that takes one Date and returns that day's tasks split into four
 * nullable lists: AfterMidday, BeforeBed, EarlyDay and Other. GetMyDayQueryAdapter writes the date
 * variable from this instance, and MyDayAdapter, wrapped with obj(), parses the response into
 * Data. Each list entry pairs __typename with a Tasks2 value, because the document spreads the
 * same tasks fragment into all four groups.
 */
package app.graphql

import app.api.adapter.Tasks2
import app.graphql.adapter.GetMyDayQueryAdapter
import app.graphql.adapter.MyDayAdapter
import java.util.Date
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class GetMyDayQuery(
  val date: Date
) : Query<GetMyDayQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // customScalarAdapters is handed on because the document declares $date as the Date! scalar
    // rather than a built-in type, while this class holds a java.util.Date.
    GetMyDayQueryAdapter.write(writer, customScalarAdapters, this@GetMyDayQuery)
  }

  override fun id(): String = "507667ab2b8a1496bdc4e0b8057f14bb896b63e84f781386d63b92e1d27416fd"

  override fun document(): String = Companion.document()

  override fun adapter(): Adapter<Data> = MyDayAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getMyDay"

  /**
   * Both the day and each of its four lists are nullable, so callers can tell an absent group
   * (null) from one with no tasks (an empty list).
   */
  data class Data(
    val getMyDay: GetMyDay?
  ) : Query.Data

  data class GetMyDay(
    val AfterMidday: List<AfterMidday>?,
    val BeforeBed: List<BeforeBed>?,
    val EarlyDay: List<EarlyDay>?,
    val Other: List<Other>?
  )

  /**
   * The four entry classes share one shape. Each matches one group field in the selection set, and
   * each holds the __typename that the document selects next to the fragment spread.
   */
  data class AfterMidday(
    val __typename: String,
    val tasks: Tasks2
  )

  data class BeforeBed(
    val __typename: String,
    val tasks: Tasks2
  )

  data class EarlyDay(
    val __typename: String,
    val tasks: Tasks2
  )

  data class Other(
    val __typename: String,
    val tasks: Tasks2
  )

  companion object {
    /**
     * The query document.
     */
    fun document(): String = """
        query getMyDay(${"$"}date: Date!) { getMyDay(date: ${"$"}date) { AfterMidday { __typename ...tasks } BeforeBed { __typename ...tasks } EarlyDay { __typename ...tasks } Other { __typename ...tasks } } }  fragment tasks on Task { id name en_name description hasMandatoryTask isMandatory timelineGroup shortDescription image currentStep trackerUpperLimit startButtonTitle stopButtonTitle beginningTimeframeTitle beginningTimeframeDuration beginningTimeframeStartTime baseTimeframeTitle baseTimeframeDuration baseTimeframeStartTime healthyCoin counterCanBePaused counterCanStartWithUser premium video videoBanner videoDescription directives { id text duration status } article { id time image en_name name time goals { id name en_name } premium } recipe { id name en_name image goals { id name en_name } premium } recipeType { id name image en_name description } timeFrameType { id name } timeFrameCycleType type { id name } basePhases { id name startsAfter } beginningPhases { id name startsAfter } baseCountdownType { id name } beginningCountdownType { id name } isTimelined timelineType { id name } goalPriorities { goal { id name en_name } } en_name status challenge { id name en_name bannerImage shortDescription } valsaRio { id name en_name bannerImage shortDescription } program { id name en_name image isSeries shortDescription } tlcProducts { externalUrl name image id } }
        """.trimIndent()
  }
}
