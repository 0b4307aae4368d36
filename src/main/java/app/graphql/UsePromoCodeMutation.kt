/*
 * Describes the usePromoCode GraphQL mutation for the Apollo runtime. The single code property
 * becomes the $code variable, written by UsePromoCodeMutationVariablesAdapter, and
 * UsePromoCodeAdapter reads the reply into Data. The reply's usePromoCode object may carry a
 * corporation, a program and a revCatOffer string, each of them nullable.
 */
package app.graphql

import app.graphql.adapter.UsePromoCodeAdapter
import app.graphql.adapter.UsePromoCodeMutationVariablesAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

data class UsePromoCodeMutation(val code: String) : Mutation<UsePromoCodeMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UsePromoCodeMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter wrapped as an object adapter with the default buffering
    override fun adapter(): Adapter<Data> = UsePromoCodeAdapter.obj()

    // Operation id (hash of the document)
    override fun id(): String =
        "b371460cd36ec0870e855b53fb0c0ccb07312163906ce73184746717d1263021"

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "usePromoCode"

    /**
     * Corporation.id is the only non-null field in this response tree, so any Corporation that is
     * built has an id.
     */
    data class Corporation(val id: String, val name: String?)

    data class Data(val usePromoCode: UsePromoCode?) : Mutation.Data

    data class Program(val id: String?, val name: String?)

    data class UsePromoCode(val corporation: Corporation?, val program: Program?, val revCatOffer: String?)

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "mutation usePromoCode(\$code: String!) { usePromoCode(code: \$code) { corporation { id name } program { id name } revCatOffer } }"
    }
}
