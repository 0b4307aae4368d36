/*
 * The nested progress object goes to GoalAdapter. obj() places its fields inside their own JSON
 * object, and nullable() maps JSON null to a null property. The caller opens and closes the
 * enclosing object, since neither method does.
 */
package app.graphql.adapter

import app.graphql.GetChallengeMiniProgressQuery.Data
import app.graphql.GetChallengeMiniProgressQuery.GetValsaRioProgress
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes this query's data object; "getValsaRioProgress" is its only recognised
 * field.
 */
object ValsaRioProgressDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("getValsaRioProgress")

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // This stays null both when the key is absent and when its value is JSON null, and the two
        // cases give the same Data.
        var getValsaRioProgress: GetValsaRioProgress? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> getValsaRioProgress = GoalAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            getValsaRioProgress = getValsaRioProgress
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // The key is always written, and a null value is written as JSON null.
        writer.name("getValsaRioProgress")
        GoalAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getValsaRioProgress)
    }

}
