/*
 * Defines a GraphQL query with no variables that fetches the community boards, each paired with a
 * joined flag. The Apollo runtime reads name(), document(), id() and rootField() to describe the
 * operation, and serializeVariables() writes nothing. adapter() turns the response into Data by
 * wrapping CommunityBoardsQueryAdapter with obj(). The class holds no state, so every instance is
 * interchangeable.
 */
package app.graphql

import app.graphql.adapter.CommunityBoardsQueryAdapter
import app.model.CommunityType
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

class CommunityBoardListQuery : Query<CommunityBoardListQuery.Data> {
    override fun id(): String = "c5a9ec4cc1c4de051477c820c4dae406f282edf16119d017c9dde95f033f7885"

    override fun document(): String = Document

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "CommunityBoardList"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query takes no variables.
    }

    override fun adapter(): Adapter<Data> = CommunityBoardsQueryAdapter.obj()

    /**
     * Every level is nullable, so callers must handle a missing list, a null entry and a null
     * board separately.
     */
    data class Data(val getCommunityBoards: List<GetCommunityBoard?>?) : Query.Data

    data class GetCommunityBoard(
        val joined: Boolean?,
        val board: Board?
    )

    data class Board(
        val id: String?,
        val name: String?,
        val en_name: String?,
        val image: String?,
        val communityId: String?,
        val communityType: CommunityType?,
        val published: Boolean?,
        val corporate: Boolean?
    )

    /**
     * Any two instances count as equal because none carries variables or fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is CommunityBoardListQuery
    }

    /**
     * The hash comes from the class alone, so equal instances always share a hash and the
     * equals/hashCode contract holds.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    companion object {
        /**
         * The selection set names the same fields as GetCommunityBoard and Board. Changing one
         * without the other puts the request and the data classes out of step.
         */
        const val Document: String = "query CommunityBoardList { getCommunityBoards { joined board { id name en_name image communityId communityType published corporate } } }"
    }
}
