/*
 * Describes a GraphQL mutation with no variables that selects the single deactivateAccount field
 * and reads it back as a nullable Boolean. The client takes the query text from the companion,
 * writes no variables, and decodes the response through DeactivateAccountAdapter into Data.
 */
package app.graphql

import app.graphql.adapter.DeactivateAccountAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class DeactiveAccountMutation : Mutation<DeactiveAccountMutation.Data> {
    // Operation document
    override fun document(): String =
        Companion.document()
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String =
        "DeactiveAccount"

    // Operation id
    override fun id(): String =
        "2fad7d46d9e8d3c8f1d7d3970eafd1c21552cb72ee787036cf61f1c568a7fb64"

    // Writes the operation variables; this mutation has none
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun equals(other: Any?): Boolean {
        // With no variables to compare, any two instances of this class count as equal, so they
        // are interchangeable as keys.
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int {
        // Derived from the class alone, so every instance has the same hash, which keeps it
        // consistent with equals.
        return this::class.hashCode()
    }

    companion object {
        fun document(): String =
            "mutation DeactiveAccount { deactivateAccount }"
    }

    /**
     * The property name follows the selected field deactivateAccount rather than the operation
     * name DeactiveAccount, and it is null when the response carries null.
     */
    data class Data(
        val deactivateAccount: Boolean?
    ) : Mutation.Data

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = DeactivateAccountAdapter.obj()
}
