package app.graphql.adapter

import app.graphql.RegisterUserMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.Optional
import app.json.JsonReader
import app.json.JsonWriter

object SignUpInputAdapter : Adapter<RegisterUserMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RegisterUserMutation {
        // This adapter only writes variables, so parsing always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterUserMutation
    ) {
        // email, password, firstName, lastName and isAgreementAccepted are always written. Each
        // Optional field below is written only when Present.
        writer.name("email")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.email)

        writer.name("password")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.password)

        writer.name("firstName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

        writer.name("lastName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

        // The name and value are written together inside the check. Writing the name alone for an
        // Absent value would leave a key with no value.
        if (value.fcmId is Optional.Present) {
            writer.name("fcmId")
            Adapters.present(Adapters.NullableStringAdapter)
                .toJson(writer, customScalarAdapters, value.fcmId)
        }

        if (value.invitedBy is Optional.Present) {
            writer.name("invitedBy")
            Adapters.present(Adapters.NullableStringAdapter)
                .toJson(writer, customScalarAdapters, value.invitedBy)
        }

        if (value.freebieMail is Optional.Present) {
            writer.name("freebieMail")
            Adapters.present(Adapters.NullableStringAdapter)
                .toJson(writer, customScalarAdapters, value.freebieMail)
        }

        if (value.utmSource is Optional.Present) {
            writer.name("utmSource")
            Adapters.present(Adapters.NullableStringAdapter)
                .toJson(writer, customScalarAdapters, value.utmSource)
        }

        if (value.utmCampaign is Optional.Present) {
            writer.name("utmCampaign")
            Adapters.present(Adapters.NullableStringAdapter)
                .toJson(writer, customScalarAdapters, value.utmCampaign)
        }

        if (value.utmValue is Optional.Present) {
            writer.name("utmValue")
            Adapters.present(Adapters.NullableStringAdapter)
                .toJson(writer, customScalarAdapters, value.utmValue)
        }

        if (value.promoCode is Optional.Present) {
            writer.name("promoCode")
            Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.promoCode)
        }
        // This is a non-null Boolean, always sent last, after the optional fields.
        writer.name("isAgreementAccepted")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isAgreementAccepted)
    }
}
