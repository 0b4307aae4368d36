/*
 * Reads and writes the MyProfile selection, which carries only the nullable hasAnsweredSurvey
 * flag. fromJson scans the current object's keys and keeps the flag when it is present. toJson
 * hands off to writeFields, which writes that one field into an object the caller has already
 * opened.
 */
package app.graphql.adapter

import app.graphql.GetHasAnsweredSurveyQuery.MyProfile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HasAnsweredSurveyAdapter : Adapter<MyProfile> {
    private val RESPONSE_NAMES = listOf("hasAnsweredSurvey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyProfile {
        var hasAnsweredSurvey: Boolean? = null
        // The loop runs until selectName yields an index that no branch handles. If the key never
        // appears, or its value is JSON null, the flag stays null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasAnsweredSurvey = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return MyProfile(
            hasAnsweredSurvey = hasAnsweredSurvey
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyProfile
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyProfile
    ) {
        writer.name("hasAnsweredSurvey")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasAnsweredSurvey)
    }
}
