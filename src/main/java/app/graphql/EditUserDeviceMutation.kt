/*
 * Describes one GraphQL mutation for the Apollo client, with a UserDevice as its single variable.
 * It supplies the operation text, name and fixed id, and names the adapters that write the
 * variable and read the reply. Apollo calls serializeVariables when it builds the request and
 * adapter() when it parses the response into Data, whose editProfile holds only the id the server
 * returns. Equality and hashing follow the userDevice value alone, so two instances built from
 * equal devices compare equal.
 */
package app.graphql

import app.graphql.adapter.EditProfileMutationAdapter
import app.graphql.adapter.EditUserDeviceMutationAdapter
import app.model.UserDevice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class EditUserDeviceMutation(val userDevice: UserDevice): Mutation<EditUserDeviceMutation.Data>{

    companion object {
        /**
         * The $ is escaped so Kotlin keeps $userDevice as literal GraphQL variable syntax instead
         * of interpolating it, and UserDevice! marks the variable as required and non-null.
         */
        val document = "mutation editUserDevice(\$userDevice: UserDevice!) { editProfile(userDevice: \$userDevice) { id } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing the variable is delegated entirely, and this class emits no JSON of its own.
        EditUserDeviceMutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<EditUserDeviceMutation.Data> {
        // obj() wraps the parsing adapter so that the reader enters and leaves the JSON object
        // around it.
        return EditProfileMutationAdapter.obj()
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String {
        return "editUserDevice"
    }

    override fun id(): String {
        // This is a fixed string that nothing here derives from document, so editing the query
        // text leaves it unchanged.
        return "07ca81215cee2803d712e68cf2380f87e49fe4d9bbb5956a0a2af421977c55fc"
    }

    override fun document(): String {
        return document
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditUserDeviceMutation) return false

        if (userDevice != other.userDevice) return false

        return true
    }

    override fun hashCode(): Int {
        return userDevice.hashCode()
    }

    override fun toString(): String {
        return "EditUserDeviceMutation(userDevice=$userDevice)"
    }

    class Data(val editProfile: EditProfile): Mutation.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (editProfile != other.editProfile) return false

            return true
        }

        override fun hashCode(): Int {
            return editProfile.hashCode()
        }

        override fun toString(): String {
            return "Data(editProfile=$editProfile)"
        }
    }

    class EditProfile(val id: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditProfile) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "EditProfile(id=$id)"
        }
    }
}
