/*
 * Defines a GraphQL mutation that sends an offer type and a content id to the addUserProduct field
 * and reads back a nullable Boolean. OfferInputAdapter2 writes the two constructor values as
 * $offerType and $contentId, and AddUserProductAdapter decodes the reply into Data.
 */
package app.graphql

import app.graphql.adapter.AddUserProductAdapter
import app.graphql.adapter.OfferInputAdapter2
import app.model.OfferType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Inform backend that user has bought a specific content
 */
class InformBoughtSolraRexMutation(
    val offerType: OfferType,
    val contentId: String
) : Mutation<InformBoughtSolraRexMutation.Data> {
    // Operation document
    override fun document(): String =
        Companion.document()
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String =
        "InformBoughtSolraRex"

    // Operation id
    override fun id(): String =
        "d6739f93a374a163e41dbcb2e193938d859f078958606db8dbf2873de7bc17ba"


    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The document declares both variables as non-null (OfferType! and ID!), which matches the
        // non-null constructor properties.
        OfferInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InformBoughtSolraRexMutation) {
            return false
        }
        if (this.offerType != other.offerType) {
            return false
        }
        if (this.contentId != other.contentId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = offerType.hashCode()
        // Combines the same two fields that equals compares, using a multiplier of 31. For
        // example, hashes 2 and 5 give 31 * 2 + 5 = 67, and any overflow wraps silently in Int
        // arithmetic.
        result = 31 * result + contentId.hashCode()
        return result
    }

    override fun toString(): String =
        "InformBoughtSolraRexMutation(offerType=$offerType, contentId=$contentId)"

    companion object {
        fun document(): String =
            "mutation InformBoughtSolraRex(\$offerType: OfferType!, \$contentId: ID!) { addUserProduct(offerType: \$offerType, contentId: \$contentId) }"
    }

    /**
     * Named after the root field addUserProduct rather than the operation name, and null when the
     * server returns null for that field.
     */
    data class Data(
        val addUserProduct: Boolean?
    ) : Mutation.Data

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = AddUserProductAdapter.obj()
}
