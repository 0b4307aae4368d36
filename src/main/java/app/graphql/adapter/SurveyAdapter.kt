/*
 * Converts the GetChallenge selection of GetChallengeSurveyQuery, which has a required name, a
 * ChallengeType, an untyped list of tasks and a list of survey questions. fromJson routes each key
 * to a matching adapter chain and builds GetChallenge after the loop. writeFields writes the four
 * keys back with the same chains, so both directions share one shape. QuestionAdapter handles the
 * question objects and OrderByAdapter handles the type.
 */
package app.graphql.adapter

import app.adapter.OrderByAdapter
import app.graphql.GetChallengeSurveyQuery.GetChallenge
import app.model.ChallengeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetChallengeSurveyQuery
import com.apollographql.apollo3.api.NullableStringAdapter

object SurveyAdapter : Adapter<GetChallenge> {
    private val RESPONSE_NAMES = listOf("name", "type", "tasks", "surveyQuestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallenge {
        var name: String? = null
        var type: ChallengeType? = null
        var tasks: List<Any?>? = null
        var surveyQuestions: List<GetChallengeSurveyQuery.SurveyQuestion?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // type may be JSON null; in that case nullable() returns null without calling
                // OrderByAdapter.
                1 -> type =
                    OrderByAdapter.nullable().fromJson(reader, customScalarAdapters)
                // Each task element goes through NullableAnyAdapter, so entries are kept as
                // untyped values or null, and the list as a whole may also be null.
                2 -> tasks =
                    NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                3 -> surveyQuestions =
                    QuestionAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only name is mandatory: without it the !! throws, while the other three fields default
        // to null.
        return GetChallenge(name = name!!, type = type, tasks = tasks, surveyQuestions = surveyQuestions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallenge) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallenge) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("type")
        OrderByAdapter.nullable()
            .toJson(writer, customScalarAdapters, value.type)
        writer.name("tasks")
        NullableAnyAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.tasks)
        writer.name("surveyQuestions")
        QuestionAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.surveyQuestions)
    }
}
