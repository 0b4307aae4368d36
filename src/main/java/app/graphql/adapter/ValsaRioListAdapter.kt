/*
 * Converts the data root of GetActiveValsaRioListQuery, a possibly null array of possibly null
 * objects parsed by CourseAdapter2, to and from GetActiveValsaRioListQuery.Data.
 */
package app.graphql.adapter

import app.graphql.GetActiveValsaRioListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list

/**
 * The JSON key getValsaRioList is stored as valsaRioList and is written back under the
 * original key.
 */
object ValsaRioListAdapter : Adapter<GetActiveValsaRioListQuery.Data> {
    private val RESPONSE_NAMES = listOf("getValsaRioList")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetActiveValsaRioListQuery.Data {
        var valsaRioList: List<GetActiveValsaRioListQuery.GetValsaRioList?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read from the inside out: each element is an object that may be null, the array
                // holds those elements, and the array itself may be null. So [null, {...}] keeps
                // its null entry as an element.
                0 -> valsaRioList = CourseAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key and an explicit null both leave valsaRioList as null.
        return GetActiveValsaRioListQuery.Data(valsaRioList)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActiveValsaRioListQuery.Data
    ) {
        writer.name("getValsaRioList")
        // Writing uses the same wrapper chain as reading, so a list written here and read back
        // keeps the same nullability at both levels.
        CourseAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getValsaRioList)
    }
}
