package app.graphql

import app.graphql.adapter.UsePromoCodeMutationDataAdapter
import app.graphql.adapter.UsePromoCodeMutationVariablesAdapter
import l2.d

data class UsePromoCodeMutation(val code: String) : l2.w_2<UsePromoCodeMutation.Data> {
    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
        UsePromoCodeMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    // Response adapter wrapped as an object adapter with the default buffering
    override fun b(): l2.b_2<Data> = UsePromoCodeMutationDataAdapter.d()

    // Operation id (hash of the document)
    override fun c(): String =
        "b371460cd36ec0870e855b53fb0c0ccb07312163906ce73184746717d1263021"

    override fun d(): String = OPERATION_DOCUMENT

    override fun name(): String = "usePromoCode"

    /**
     * Unlike the other response fields, id is non-null, so a present corporation always carries an
     * id.
     */
    data class Corporation(val id: String, val name: String?)

    data class Data(val usePromoCode: UsePromoCode?) : l2.z_2.a_2

    data class Program(val id: String?, val name: String?)

    /**
     * Any of the three results may be null.
     */
    data class UsePromoCode(val corporation: Corporation?, val program: Program?, val revCatOffer: String?)

    companion object {
        /**
         * Edits here must be matched by a new id in c(). The \$ escape keeps $code literal.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation usePromoCode(\$code: String!) { usePromoCode(code: \$code) { corporation { id name } program { id name } revCatOffer } }"
    }
}
