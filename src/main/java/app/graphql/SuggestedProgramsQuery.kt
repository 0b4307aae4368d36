/*
 * Defines a GraphQL query with no variables that fetches a list of suggested programs.
 * SuggestedProgramsAdapter parses the response into SuggestedProgramsData, a nullable list of
 * SuggestedProgram. Each program may hold ProgramSchedule entries whose valsaRio carries only an
 * id. OPERATION is served by both document() and queryText(), so it has to request the same fields
 * that the data classes and the adapter expect. Because the query has no arguments, every instance
 * equals every other and all of them share one hash code.
 */
package app.graphql

import app.graphql.adapter.SuggestedProgramsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class SuggestedProgramsQuery : Query<SuggestedProgramsQuery.SuggestedProgramsData> {

    companion object {

        /**
         * The server field en_name appears in SuggestedProgram as enName.
         */
        private const val OPERATION = "query getSuggestedPrograms { getSuggestedPrograms { id name shortDescription en_name premium imageSmall featured isSeries programSchedules { valsaRio { id } } } }"

        fun queryText() = OPERATION
    }

    // Writes the operation variables; this query has none.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    // Response adapter for the query data.
    override fun adapter(): Adapter<SuggestedProgramsData> {
        return SuggestedProgramsAdapter.obj()
    }

    // Operation id (hash of the document).
    override fun id(): String {
        return "c3bcf8c32cd8f0a9930eb253df7337a98b8e79bbec1e400760daa99a8426b4eb"
    }

    // GraphQL document text.
    override fun document(): String {
        return OPERATION
    }

    override fun equals(other: Any?): Boolean {
        // Returns true for any object of exactly this runtime class, since the query holds no
        // state; it returns false for null or for a subclass instance.
        return !(other == null || other.javaClass != this::class.java)
    }

    override fun hashCode(): Int {
        // Uses the class's hash so that it agrees with equals, which makes all instances hash
        // alike.
        return this::class.hashCode()
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String {
        return "getSuggestedPrograms"
    }

    /**
     * The Kotlin property is suggestedPrograms, while toString labels it getSuggestedPrograms,
     * after the server field.
     */
    data class SuggestedProgramsData(public val suggestedPrograms: List<app.graphql.SuggestedProgramsQuery.SuggestedProgram>?) : Query.Data {
        override fun toString(): String {
            return "Data(getSuggestedPrograms=$suggestedPrograms)"
        }
    }

    /**
     * Every field is nullable, including programSchedules, so a program with no schedule data
     * comes through as null rather than as an empty list.
     */
    data class SuggestedProgram(public val id: String?, public val name: String?, public val shortDescription: String?, public val enName: String?, public val premium: Boolean?, public val imageSmall: String?, public val featured: Boolean?, public val isSeries: Boolean?, public val programSchedules: List<app.graphql.SuggestedProgramsQuery.ProgramSchedule>?) {
        override fun toString(): String {
            return "GetSuggestedProgram(id=$id, name=$name, shortDescription=$shortDescription, en_name=$enName, premium=$premium, imageSmall=$imageSmall, featured=$featured, isSeries=$isSeries, programSchedules=$programSchedules)"
        }
    }

    data class ValsaRio(public val id: String)

    /**
     * valsaRio itself may be null, so reading its id needs a null check, even though ValsaRio.id
     * is non-null once the object is present.
     */
    data class ProgramSchedule(public val valsaRio: app.graphql.SuggestedProgramsQuery.ValsaRio?)
}
