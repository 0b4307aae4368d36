/*
 * Top-level data adapter for the ValsaRio status-change mutation. IdAdapter6 parses its only
 * field, progressValsaRio, as a nullable object that goes into ChangeStatusValsaRioMutation.Data;
 * toJson writes it back under the same key.
 */
package app.graphql.adapter

import app.graphql.ChangeStatusValsaRioMutation
import app.graphql.ChangeStatusValsaRioMutation.ProgressValsaRio
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgressValsaRioQueryAdapter : Adapter<ChangeStatusValsaRioMutation.Data> {
    private val RESPONSE_NAMES = listOf("progressValsaRio")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeStatusValsaRioMutation.Data {
        var progressChallenge: ProgressValsaRio? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into a null value, and obj() opens and closes the
                // nested object around IdAdapter6, which only reads the fields inside.
                0 -> progressChallenge = IdAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // progressValsaRio is passed unchecked, so an absent key gives Data with a null value
        // rather than an exception.
        return ChangeStatusValsaRioMutation.Data(
            progressValsaRio = progressChallenge
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeStatusValsaRioMutation.Data) {
        writer.name("progressValsaRio")
        // The same wrapper chain as in fromJson is used, so a null value is written as JSON null.
        IdAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.progressValsaRio )
    }
}
