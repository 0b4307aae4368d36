/*
 * Converts one UserInput entry of GetChallengeUserInputsQuery between JSON and the model. fromJson
 * walks the object's fields, matches each name against RESPONSE_NAMES and stores the decoded
 * value. It builds the UserInput when selectName reports no further known field. toJson writes all
 * seven fields in list order. All seven are nullable, so absent keys never cause an exception
 * here.
 */
package app.graphql.adapter

import app.adapter.OrderEnumAdapter
import app.graphql.GetChallengeUserInputsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.UserInputType

/**
 * Adapter for converting JSON to/from UserInput
 */
object QuestionInputAdapter : Adapter<GetChallengeUserInputsQuery.UserInput> {
    /**
     * A name's position equals its case number in fromJson. type is 3, so changing the order means
     * renumbering the branches.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "inputId",
        "type",
        "question",
        "placeholder",
        "defaultValue"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetChallengeUserInputsQuery.UserInput {
        var id: String? = null
        var name: String? = null
        var inputId: String? = null
        var type: UserInputType? = null
        var question: String? = null
        var placeholder: String? = null
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> inputId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // type is read by OrderEnumAdapter wrapped with nullable(), which passes JSON null
                // through as null. The cast to UserInputType? throws ClassCastException if the
                // decoded value is not a UserInputType.
                3 -> type = OrderEnumAdapter.nullable().fromJson(
                    reader,
                    customScalarAdapters
                ) as UserInputType?
                4 -> question = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> placeholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // A key sent twice keeps the later value, since each branch simply overwrites
                    // its local.
                    return GetChallengeUserInputsQuery.UserInput(
                        id = id,
                        name = name,
                        inputId = inputId,
                        type = type,
                        question = question,
                        placeholder = placeholder,
                        defaultValue = defaultValue
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetChallengeUserInputsQuery.UserInput
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("inputId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.inputId)
        writer.name("type")
        // The same nullable OrderEnumAdapter is used on the write side, so a value written here
        // reads back through the case 3 branch.
        OrderEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
        writer.name("question")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.question)
        writer.name("placeholder")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
