/*
 * Serializes the variables of RegisterUserMutation as GraphQL input JSON. Four strings and the
 * agreement flag are always written, while the seven optional strings are written only when set.
 * Parsing is not supported and throws.
 */
package app.graphql.adapter

import app.graphql.RegisterUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SignUpInputAdapter : Adapter<RegisterUserMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RegisterUserMutation {
        // Input values are only ever sent, so reading one is treated as an error and throws
        // IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterUserMutation
    ) {
        // email, password, firstName and lastName use the non-null StringAdapter and are written
        // unconditionally.
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)

        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, value.password)

        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

        // Each optional field follows the same pattern. Optional.Absent omits the key altogether,
        // Present(null) writes "fcmId": null, and Present("x") writes "fcmId": "x". present()
        // unwraps the Optional for NullableStringAdapter.
        if (value.fcmId is Optional.Present) {
            writer.name("fcmId")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.fcmId)
        }

        // The name is written inside the check, right before its value, so an absent field leaves
        // no dangling key in the object.
        if (value.invitedBy is Optional.Present) {
            writer.name("invitedBy")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.invitedBy)
        }

        if (value.freebieMail is Optional.Present) {
            writer.name("freebieMail")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.freebieMail)
        }

        if (value.utmSource is Optional.Present) {
            writer.name("utmSource")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.utmSource)
        }

        if (value.utmCampaign is Optional.Present) {
            writer.name("utmCampaign")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.utmCampaign)
        }

        if (value.utmValue is Optional.Present) {
            writer.name("utmValue")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.utmValue)
        }

        if (value.promoCode is Optional.Present) {
            writer.name("promoCode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.promoCode)
        }
        // isAgreementAccepted is required and is written last, after all optional keys, using the
        // non-null BooleanAdapter.
        writer.name("isAgreementAccepted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAgreementAccepted)
    }
}
