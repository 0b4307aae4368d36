/*
 * Sends a mutation that marks one article as read and decodes the reply into Data through
 * ReadArticleAdapter. The reply holds a read flag and an optional badge. The operation carries a
 * variable: serializeVariables hands this instance to MarkArticleReadMutationAdapter to write the
 * variables JSON. The document declares that variable as $id of type ID!. Equality and hashing use
 * only articleId, so two mutations for the same article compare equal.
 */
package app.graphql

import app.graphql.adapter.MarkArticleReadMutationAdapter
import app.graphql.adapter.ReadArticleAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class MarkArticleReadMutation(val articleId: String) : Mutation<MarkArticleReadMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> =
        ReadArticleAdapter.obj()

    /**
     * The variable written here has to be named id to match the $id declared in the document,
     * because the server rejects a request that omits a required variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        MarkArticleReadMutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkArticleReadMutation) return false

        if (articleId != other.articleId) return false

        return true
    }

    override fun hashCode(): Int {
        return articleId.hashCode()
    }

    /**
     * The value is labelled id rather than articleId, matching the variable name in the document.
     */
    override fun toString(): String = "MarkArticleReadMutation(id=$articleId)"

    companion object {
        const val OPERATION_ID = "d98dfae15d9d4436e05af68545516bb1407465573d2d9f3d1a063b423e229852"
        const val OPERATION_NAME = "MarkArticleRead"

        /**
         * ${'$'} emits a literal dollar sign. A bare $id would be parsed as a Kotlin string
         * template, so the result reads MarkArticleRead($id: ID!).
         */
        fun getDocument(): String = "mutation $OPERATION_NAME(${'$'}id: ID!) { " +
                "readArticle(id: ${'$'}id) { read badge { id name image } } " +
                "}"
    }

    data class Data(val readArticle: ReadArticle?) : Mutation.Data

    data class ReadArticle(
        val read: Boolean,
        val badge: Badge?
    )

    data class Badge(
        val id: String?,
        val name: String?,
        val image: String?
    )
}
