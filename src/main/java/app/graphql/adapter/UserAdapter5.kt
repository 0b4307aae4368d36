/*
 * Converts EditProfileMutation.EditProfile between JSON and Kotlin. fromJson matches each key
 * against RESPONSE_NAMES and reads its value with a string adapter, or with a list of
 * GoalPriorityAdapter objects for goalPriorities. toJson writes the same ten keys back in the same
 * order. __typename, id and email are required, and the rest may be null.
 */
package app.graphql.adapter

import app.graphql.EditProfileMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter5 : Adapter<EditProfileMutation.EditProfile> {
    /**
     * __typename is requested like any other key and sits at index 0. The position of each name is
     * its branch number in fromJson.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
        "firstName",
        "lastName",
        "createdAt",
        "profilePhoto",
        "email",
        "role",
        "status",
        "goalPriorities",
    )


    /**
     * Key order in the JSON does not matter here, because each matched key simply fills its local.
     * Any selectName result outside 0 to 9 ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfileMutation.EditProfile {
        var __typename: String? = null
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var createdAt: String? = null
        var profilePhoto: String? = null
        var email: String? = null
        var role: String? = null
        var status: String? = null
        var goalPriorities: List<EditProfileMutation.GoalPriority?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Three fields use the non-null StringAdapter: __typename, id and email. The
                // others use nullable adapters.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> profilePhoto = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // For goalPriorities, both the JSON array and each of its elements may be null.
                // Non-null elements are objects parsed by GoalPriorityAdapter.
                9 -> goalPriorities = GoalPriorityAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The !! on __typename, id and email throws a NullPointerException when any of those keys
        // was missing, so the profile cannot be built without them.
        return EditProfileMutation.EditProfile(__typename!!, id!!, firstName, lastName, createdAt, profilePhoto, email!!, role, status, goalPriorities)
    }


    /**
     * Writes only the ten name-value pairs, while the caller begins and ends the enclosing object.
     * Optional fields that are null are written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditProfileMutation.EditProfile) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("createdAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("profilePhoto")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhoto)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("role")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
        writer.name("status")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("goalPriorities")
        GoalPriorityAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goalPriorities)
    }

}
