/*
 * Handles the data root of ProgressChallengeMutation, whose single field progressChallenge is a
 * nullable nested object. The object's own fields are read and written by ChallengeDaysAdapter2
 * inside the braces that obj() supplies.
 */
package app.graphql.adapter

import app.graphql.ProgressChallengeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgressChallengeAdapter2 : Adapter<ProgressChallengeMutation.Data> {
    /**
     * "progressChallenge" at index 0 is the only key this adapter consumes. Other keys are skipped
     * by the reader.
     */
    private val responseNames = listOf<String>("progressChallenge")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressChallengeMutation.Data {
        var _progressChallenge: ProgressChallengeMutation.ProgressChallenge? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() is the outer wrapper, so a JSON null yields null without opening an
                // object, while a JSON object is passed to obj() and then to
                // ChallengeDaysAdapter2.
                0 -> _progressChallenge = ChallengeDaysAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // progressChallenge stays null both when the key is missing and when the server sends
        // null.
        return ProgressChallengeMutation.Data(
            progressChallenge = _progressChallenge
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressChallengeMutation.Data) {
        writer.name("progressChallenge")
        // The same obj().nullable() chain writes either the nested object or a literal null.
        ChallengeDaysAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.progressChallenge)
    }
}
