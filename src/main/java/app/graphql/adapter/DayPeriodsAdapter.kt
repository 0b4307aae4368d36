/*
 * Converts the GetMyDay result between JSON and GetMyDayQuery.GetMyDay, which holds four optional
 * lists keyed AfterMidday, BeforeBed, EarlyDay and Other. Each list has its own element adapter,
 * wrapped as a buffered object, then a nullable element, then a list, then a nullable list.
 * Parsing drops null list entries, while writing emits every key, with null for an unset list.
 */
package app.graphql.adapter

import app.graphql.GetMyDayQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class DayPeriodsAdapter {



    companion object {
        /**
         * The position of each name is the index selectName returns, so this list must stay
         * aligned with branches 0 to 3 in fromJson.
         */
        private val FIELD_NAMES : List<String> = listOf<String>(
            "AfterMidday",
            "BeforeBed",
            "EarlyDay",
            "Other"
        )

        val adapter : com.apollographql.apollo3.api.Adapter<app.graphql.GetMyDayQuery.GetMyDay> =
            object : com.apollographql.apollo3.api.Adapter<app.graphql.GetMyDayQuery.GetMyDay> {


                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
                ): app.graphql.GetMyDayQuery.GetMyDay {
                    var afterMidday: List<GetMyDayQuery.AfterMidday>? = null
                    var beforeBed: List<GetMyDayQuery.BeforeBed>? = null
                    var earlyDay: List<GetMyDayQuery.EarlyDay>? = null
                    var other: List<GetMyDayQuery.Other>? = null
                    // Keys may come in any order, a repeated key overwrites the earlier value, and
                    // a missing key leaves its list null. For example,
                    // {"AfterMidday":[{...},null],"Other":null} gives afterMidday with one element
                    // and leaves other, beforeBed and earlyDay null.
                    while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            // obj(true) buffers each element object before the element adapter
                            // reads it. filterNotNull then removes null entries, so a parsed list
                            // never holds null even though the wrapper allows it.
                            0 -> afterMidday = TypenamedResultAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
                            1 -> beforeBed = TypenameAdapter2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
                            2 -> earlyDay = TypenameAdapter3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
                            3 -> other = TypenameAdapter4.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
                            else -> return app.graphql.GetMyDayQuery.GetMyDay(
                                afterMidday,
                                beforeBed,
                                earlyDay,
                                other
                            )
                        }
                    }
                }
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
                    value: app.graphql.GetMyDayQuery.GetMyDay
                ) {
                    // Every key is written even when its list is null, in FIELD_NAMES order. A
                    // list parsed by fromJson no longer has the null entries it arrived with.
                    writer.name("AfterMidday")
                    TypenamedResultAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.AfterMidday)
                    writer.name("BeforeBed")
                    TypenameAdapter2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.BeforeBed)
                    writer.name("EarlyDay")
                    TypenameAdapter3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.EarlyDay)
                    writer.name("Other")
                    TypenameAdapter4.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.Other)
                }



            }
    }
}
