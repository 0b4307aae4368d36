/*
 * Builds an Apollo query that takes no variables and asks for onboarding survey entries, each with
 * one question and its answers. adapter() decodes the JSON reply into the nested Data classes
 * through OnboardSurveysAdapter. serializeVariables writes nothing because the document declares
 * no variables. Equality depends only on the class, so every instance describes the same request.
 */
package app.graphql

import app.graphql.adapter.OnboardSurveysAdapter
import app.model.QuestionType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class GetJourneyQuizQuery : Query<GetJourneyQuizQuery.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> =
        OnboardSurveysAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    /**
     * Any two instances are equal because the query carries no state, and hashCode follows the
     * same rule by hashing the class.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == GetJourneyQuizQuery::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID = "05a18359efd8d7445ef4dcef1675befc43555f7e9b27a415d73092732fe97e16"
        const val OPERATION_NAME = "getJourneyQuiz"

        // The server returns only the fields selected here, so a field added to the Data classes
        // also has to be added to this selection.
        fun getDocument(): String = "query $OPERATION_NAME { " +
                "getOnboardSurveys { " +
                "id title backgroundImage backgroundColor order question { id question multiSelect type media answers { id answer } } } " +
                "}"
    }

    data class Data(val getOnboardSurveys: List<GetOnboardSurvey>?) : Query.Data

    data class GetOnboardSurvey(
        val id: String?,
        val title: String?,
        val backgroundImage: String?,
        val backgroundColor: String?,
        val order: Int?,
        val question: Question?
    )

    data class Question(
        val id: String?,
        val question: String?,
        val multiSelect: Boolean,
        val type: QuestionType?,
        val media: String?,
        val answers: List<Answer>?
    )

    data class Answer(
        val id: String?,
        val answer: String?
    )
}
