package app.graphql

import app.graphql.adapter.AddUserProductAdapter
import app.graphql.adapter.OfferInputAdapter2
import app.model.OfferType
import l2.b_2
import l2.d_2
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

/**
 * Inform backend that user has bought a specific content
 */
class InformBoughtSolraRexMutation(
    val offerType: OfferType,
    val contentId: String
) : w_2<InformBoughtSolraRexMutation.Data> {
    // Operation document
    override fun d(): String =
        document()
    override fun name(): String =
        "InformBoughtSolraRex"

    // Operation id
    override fun c(): String =
        "d6739f93a374a163e41dbcb2e193938d859f078958606db8dbf2873de7bc17ba"


    // Writes the operation variables
    override fun a(writer: g_2, customScalarAdapters: k_2) {
        OfferInputAdapter2.write(writer, customScalarAdapters, this)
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

    /**
     * Combines both compared fields: 31 * hash(offerType) + hash(contentId). This keeps equal
     * mutations hashing alike and lets the order of the fields matter.
     */
    override fun hashCode(): Int {
        var result = offerType.hashCode()
        result = 31 * result + contentId.hashCode()
        return result
    }

    override fun toString(): String =
        "InformBoughtSolraRexMutation(offerType=$offerType, contentId=$contentId)"

    companion object {
        /**
         * Both variables are escaped so they stay literal GraphQL variables. Each is declared
         * non-null (`!`), matching the non-null constructor properties.
         */
        fun document(): String =
            "mutation InformBoughtSolraRex(\$offerType: OfferType!, \$contentId: ID!) { addUserProduct(offerType: \$offerType, contentId: \$contentId) }"
    }

    /**
     * addUserProduct is nullable, so a null result is a separate outcome from false.
     */
    data class Data(
        val addUserProduct: Boolean?
    ) : z_2.a_2

    // Adapter for the response data
    override fun b(): b_2<Data> = d_2.d(AddUserProductAdapter)
}
