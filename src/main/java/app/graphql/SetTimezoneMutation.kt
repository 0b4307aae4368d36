/*
 * Sends the setTimezone mutation, which calls editProfile with a new time zone and reads back only
 * the profile id. SetTimezoneMutationAdapter writes the timeZone property as the variable.
 * EditProfileMutationAdapter3 parses the reply into Data.
 */
package app.graphql

import app.graphql.adapter.SetTimezoneMutationAdapter
import app.graphql.adapter.EditProfileMutationAdapter3
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

data class SetTimezoneMutation(
    val timeZone: String
) : Mutation<SetTimezoneMutation.Data> {
    override fun id(): String = "fec1c9ad799c363f78652c720910a8b95a9161a0435029662ea8c3fbb0e9ad0b"

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "setTimezone"

    override fun document(): String = document

    override fun adapter(): Adapter<Data> = EditProfileMutationAdapter3.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SetTimezoneMutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The new time zone is not read back; only id is selected, so Data cannot confirm the stored
     * value.
     */
    data class Data(
        val editProfile: EditProfile
    ) : Mutation.Data

    data class EditProfile(
        val id: String
    )

    companion object {
        /**
         * timeZone is a plain String! variable; its format is not checked on this side before
         * sending.
         */
        val document: String
            get() = "mutation setTimezone(\$timeZone: String!) { editProfile(timeZone: \$timeZone) { id } }"
    }
}
