/*
 * Describes a GraphQL query with no variables that calls getCommunityBoards but selects only
 * __typename. The parsed Data therefore holds a nullable list of entries that carry nothing but
 * their type name. Apollo reads the reply through CommunityBoardsAdapter, and since there is
 * nothing to send, serializeVariables writes nothing. Every instance is interchangeable, and
 * equals and hashCode are written to match.
 */
package app.graphql

import app.graphql.adapter.CommunityBoardsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class TokenControlQuery: Query<TokenControlQuery.Data> {

    companion object {
        val document = "query TokenControl { getCommunityBoards { __typename } }"
    }

    /**
     * The document declares no variables, so there is nothing to write.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override fun adapter(): Adapter<Data> {
        return CommunityBoardsAdapter.obj()
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String {
        return "TokenControl"
    }

    override fun id(): String {
        return "b62f079cf477baeb93c5272f8f01e6fab49612a235bd1f24923ed66e989a75d0"
    }

    override fun document(): String {
        return document
    }

    /**
     * Hashing the class object gives every instance the same hash. This agrees with equals, which
     * accepts any object of exactly this class.
     */
    override fun hashCode() = TokenControlQuery::class.hashCode()

    override fun equals(other: Any?): Boolean {
        // This compares runtime classes instead of using is, so null and objects of any other
        // class are unequal.
        return other != null && other::class == TokenControlQuery::class
    }

    class Data(val communityBoards: List<GetCommunityBoard?>?): Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (communityBoards != other.communityBoards) return false

            return true
        }

        override fun hashCode(): Int {
            return communityBoards.hashCode()
        }

        override fun toString(): String {
            return "Data(getCommunityBoards=$communityBoards)"
        }
    }

    /**
     * Only typename is held, because it is the sole field the document selects for each board.
     */
    class GetCommunityBoard(val typename: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetCommunityBoard) return false

            if (typename != other.typename) return false

            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode()
        }

        override fun toString(): String {
            return "GetCommunityBoard(__typename=$typename)"
        }
    }
}
