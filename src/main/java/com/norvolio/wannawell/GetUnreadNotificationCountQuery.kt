/*
 * Describes the unread notification count request to Apollo: the operation text, its name and id,
 * and the adapter that reads the response into Data. The query takes no variables, so
 * serializeVariables writes nothing.
 */
package com.norvolio.wannawell

import app.graphql.adapter.UnreadNotificationCountAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The number of the user's unread in-app notifications.
 */
class GetUnreadNotificationCountQuery : Query<GetUnreadNotificationCountQuery.Data> {
    override fun id(): String = "getUnreadNotificationCount"

    override fun document(): String = "query getUnreadNotificationCount { getUnreadNotificationCount }"

    override fun name(): String = "getUnreadNotificationCount"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * obj() wraps the count adapter so that the response's data object is read as one JSON object.
     */
    override fun adapter(): Adapter<Data> = UnreadNotificationCountAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * With no variables, every instance stands for the same request, and hashCode agrees by
     * hashing only the class.
     */
    override fun equals(other: Any?): Boolean = other is GetUnreadNotificationCountQuery

    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * unreadCount is nullable, so callers must handle a response that carries no count.
     */
    data class Data(val unreadCount: Int?) : Query.Data
}
