/*
 * Decodes the top-level data of GetMyDayQuery, whose only field is getMyDay, and encodes it back.
 * Reading walks the response object by name, passes the getMyDay object to the adapter exposed by
 * DayPeriodsAdapter, and wraps the result in Data. Writing emits the same name with the same
 * adapter chain.
 */
package app.graphql.adapter

import app.graphql.GetMyDayQuery
import app.graphql.GetMyDayQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MyDayAdapter : Adapter<GetMyDayQuery.Data> {

    val RESPONSE_NAMES = listOf(
        "getMyDay"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var getMyDay: GetMyDayQuery.GetMyDay? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent getMyDay and a JSON-null getMyDay both leave the field null, so the
                // returned Data cannot tell the two apart.
                0 -> getMyDay =
                    DayPeriodsAdapter.adapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            getMyDay
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("getMyDay")
        DayPeriodsAdapter.adapter.obj().nullable().toJson(writer, customScalarAdapters, value.getMyDay)
    }
}
