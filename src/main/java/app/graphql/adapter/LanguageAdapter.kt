/*
 * Converts the editProfile result of the language mutation, imported as EditLanguageProfile, which
 * holds one optional language string. fromJson loops until no listed name remains, and writeValue
 * writes the single key back.
 */
package app.graphql.adapter

import app.graphql.EditLanguageMutation.EditProfile as EditLanguageProfile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object LanguageAdapter : Adapter<EditLanguageProfile> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "language"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            EditLanguageProfile {
        var language: String? = null

        // The unlabelled break still leaves this while, since when is not a loop and the break
        // belongs to the nearest enclosing loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> language =
                    StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If language never appears or is null, the profile is built with a null language.
        return EditLanguageProfile(
            language = language
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EditLanguageProfile
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EditLanguageProfile
    ) {
        writer.name("language")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.language)
    }
}
