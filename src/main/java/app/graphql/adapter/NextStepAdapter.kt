/*
 * Converts GetCompletedChallengesQuery.GetUserFinishedList to and from JSON. fromJson walks the
 * object's keys and matches each one against RESPONSE_NAMES. It routes the value to a scalar
 * adapter, to UnitAdapter for the NextType field, or to IdNameImageAdapter3 for the nested badge.
 * toJson emits the same nine keys in the same order. All nine fields are nullable, so no key is
 * required.
 */
package app.graphql.adapter

import app.adapter.UnitAdapter
import app.graphql.GetCompletedChallengesQuery
import app.model.NextType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NextStepAdapter : Adapter<GetCompletedChallengesQuery.GetUserFinishedList> {
    /**
     * Matching is by exact spelling, including the capitalised Finished keys. The index of each
     * name is the branch number used in fromJson.
     */
    private val RESPONSE_NAMES = listOf(
        "nextId",
        "nextType",
        "nextName",
        "nextEnName",
        "FinishedId",
        "FinishedName",
        "FinishedEnName",
        "FinishedImageSquare",
        "badge",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompletedChallengesQuery.GetUserFinishedList {
        var nextId: String? = null
        var nextType: NextType? = null
        var nextName: String? = null
        var nextEnName: String? = null
        var finishedId: String? = null
        var finishedName: String? = null
        var finishedEnName: String? = null
        var finishedImageSquare: String? = null
        var badge: GetCompletedChallengesQuery.Badge? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nextId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The nextType value is produced by UnitAdapter, wrapped so that a JSON null
                // yields null without reaching it.
                1 -> nextType = UnitAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> nextName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> nextEnName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> finishedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> finishedName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> finishedEnName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> finishedImageSquare = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested badge as a JSON object and hands its fields to
                // IdNameImageAdapter3, and nullable() lets the badge be JSON null.
                8 -> badge = IdNameImageAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Arguments are positional, so their order has to follow the GetUserFinishedList
        // constructor.
        return GetCompletedChallengesQuery.GetUserFinishedList(nextId, nextType, nextName, nextEnName, finishedId, finishedName, finishedEnName, finishedImageSquare, badge)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompletedChallengesQuery.GetUserFinishedList) {
        writer.name("nextId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextId)
        writer.name("nextType")
        UnitAdapter.nullable().toJson(writer, customScalarAdapters, value.nextType)
        writer.name("nextName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextName)
        writer.name("nextEnName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextEnName)
        // The written keys keep the capitalised spelling that fromJson expects, so output from
        // toJson matches the names it reads back.
        writer.name("FinishedId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.FinishedId)
        writer.name("FinishedName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.FinishedName)
        writer.name("FinishedEnName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.FinishedEnName)
        writer.name("FinishedImageSquare")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.FinishedImageSquare)
        writer.name("badge")
        // The badge is written through the same wrapped adapter used for reading, so a null badge
        // becomes a JSON null.
        IdNameImageAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.badge)
    }

}
