/*
 * Defines a GraphQL mutation that reports a number of seconds of app use to the server and reads
 * back a single nullable Boolean. UpdateUserAppUsageVariablesAdapter writes seconds as the only
 * variable, and UpdateUserAppUsageAdapter parses the reply.
 */
package app.graphql

import app.graphql.adapter.UpdateUserAppUsageAdapter
import app.graphql.adapter.UpdateUserAppUsageVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * seconds is a Kotlin Int, the same 32-bit signed range as GraphQL Int!, so any value fits; for
 * example 90 is sent as seconds: 90.
 */
data class UpdateUserAppUsageMutation(
    val seconds: Int
) : Mutation<UpdateUserAppUsageMutation.Data> {
    override fun id(): String = "6a502e2c6e4c5e2b824da6d6fbf5049d8ef895bb0e2a16e233a86ed313c42034"

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "updateUserAppUsage"

    override fun document(): String = operationDocument

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateUserAppUsageVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UpdateUserAppUsageAdapter.obj()

    /**
     * Updates the amount of seconds a user used the app
     */
    data class Data(
        val updateUserAppUsage: Boolean?
    ) : Mutation.Data

    companion object {
        /**
         * The field returns a scalar, so the document has no selection set after
         * updateUserAppUsage.
         */
        val operationDocument: String
            get() = "mutation updateUserAppUsage(${"$"}seconds: Int!) { updateUserAppUsage(seconds: ${"$"}seconds) }"
    }
}
