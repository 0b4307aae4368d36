/*
 * Defines an Apollo Kotlin query that fetches content grouped by goal (challenges, programs,
 * series and mini challenges), optionally narrowed by a filter. The query instance carries the
 * filter variable, serializeVariables hands the instance to FilterArgumentAdapter, and
 * ContentsAdapter parses the response into the nested data classes. Those classes mirror the
 * selection sets in QUERY_DOCUMENT field for field.
 */
package app.graphql

import app.graphql.adapter.ContentsAdapter
import app.graphql.adapter.FilterArgumentAdapter
import app.model.GoalType
import app.model.RecipeFilter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Apollo's Optional separates Absent, where the variable is left out of the request, from
 * Present(null), which sends an explicit null filter.
 */
data class GetGoalChallengeContentsQuery(
    val filter: Optional<RecipeFilter?>,
) : Query<GetGoalChallengeContentsQuery.Data> {

    data class Data(val getContents: List<GetContent>?) : Query.Data

    data class GetContent(
        val goal: Goal?,
        val contents: Contents?
    )

    data class Goal(
        val id: String,
        val name: String?,
        val en_name: String?,
        val type: GoalType?
    )

    /**
     * Goal1 and Goal2 repeat Goal without type, because the nested goals selections under
     * challenges and improvementAreas ask only for id, name and en_name.
     */
    data class Goal1(
        val id: String,
        val name: String?,
        val en_name: String?,
    )

    data class Goal2(
        val id: String,
        val name: String?,
        val en_name: String?,
    )

    /**
     * Each list may be null on its own, and the property names match the field names in the
     * document, including miniChallenges.
     */
    data class Contents(
        val challenges: List<Challenge>?,
        val programs: List<Program>?,
        val series: List<Series>?,
        val miniChallenges: List<ValsaRio>?,
    )

    data class Challenge(
        val id: String,
        val name: String,
        val en_name: String?,
        val shortDescription: String?,
        val bannerImage: String?,
        val premium: Boolean?,
        val featured: Boolean?,
        val goals: List<Goal1>?,
    )

    data class ValsaRio(
        val id: String,
        val name: String,
        val en_name: String?,
        val shortDescription: String?,
        val bannerImage: String?,
        val premium: Boolean?,
        val featured: Boolean?,
        val improvementAreas: List<ImprovementArea>?,
    )

    data class ImprovementArea(
        val goals: List<Goal2>?,
    )

    /**
     * Program and Series select image rather than bannerImage, and every field, id included, is
     * nullable.
     */
    data class Program(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val shortDescription: String?,
        val image: String?,
        val premium: Boolean?,
        val featured: Boolean?,
    )

    data class Series(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val shortDescription: String?,
        val image: String?,
        val premium: Boolean?,
        val featured: Boolean?,
    )

    // Operation id
    override fun id(): String =
        "499f6baa0b046bb8cca4dc00d4f179335cd82b214a64c1b4b5320301f85ad2b9"

    // Query document
    override fun document(): String = QUERY_DOCUMENT

    /**
     * The root field is named data and typed as the schema's Query object.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getGoalChallengeContents"

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = ContentsAdapter.obj()

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole query instance is passed rather than the filter value alone.
        FilterArgumentAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        /**
         * The getter rebuilds the string on every access, and each \$ escapes Kotlin's string
         * templating so $filter reaches the server literally.
         */
        val QUERY_DOCUMENT: String
            get() = "query getGoalChallengeContents(\$filter: Filter) { getContents(filter: \$filter) { goal { id name en_name type } contents { challenges { id name en_name shortDescription bannerImage premium featured goals { id name en_name } } programs { id name en_name shortDescription image premium featured } series { id name en_name shortDescription image premium featured } miniChallenges { id name en_name shortDescription bannerImage premium featured improvementAreas { goals { id name en_name } } } } } }"
    }
}
