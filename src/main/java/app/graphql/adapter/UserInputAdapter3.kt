/*
 * Serialises the input variables of the social-auth mutation into a JSON object; the adapter is
 * write-only. platform, authtoken and isAgreementAccepted are written unconditionally: platform
 * through GroupStringAdapter, the others through the non-null String and Boolean adapters. The
 * remaining fields are Optional values. A field that is Optional.Present is written under its key,
 * and its inner value may be null. An absent one is left out of the object entirely. Keys come out
 * in the fixed order of the statements below.
 */
package app.graphql.adapter

import app.adapter.GroupStringAdapter
import app.graphql.SocialAuthMutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserInputAdapter3 : Adapter<SocialAuthMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialAuthMutation {
        // Any attempt to parse this type from JSON fails here, so the adapter can only be used for
        // writing variables.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialAuthMutation) {

        // email
        if (value.email is Optional.Present<*>) {
            writer.name("email")
            // present() unwraps the Optional.Present before delegating to NullableStringAdapter.
            // Present("x") writes "email":"x" and Present(null) writes "email":null, whereas
            // Absent skips both the name and the value.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email as Optional.Present<String?>)
        }

        // freebieMail
        if (value.freebieMail is Optional.Present<*>) {
            writer.name("freebieMail")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.freebieMail as Optional.Present<String?>)
        }

        // platform
        writer.name("platform")
        GroupStringAdapter.toJson(writer, customScalarAdapters, value.platform)

        // authtoken
        writer.name("authtoken")
        // authtoken and platform are not Optional, so they are written even when every optional
        // field is absent; StringAdapter here takes a non-null String.
        StringAdapter.toJson(writer, customScalarAdapters, value.authtoken)

        // fcmId
        if (value.fcmId is Optional.Present<*>) {
            writer.name("fcmId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fcmId as Optional.Present<String?>)
        }

        // firstName
        if (value.firstName is Optional.Present<*>) {
            writer.name("firstName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName as Optional.Present<String?>)
        }

        // invitedBy
        if (value.invitedBy is Optional.Present<*>) {
            writer.name("invitedBy")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.invitedBy as Optional.Present<String?>)
        }

        // utmSource
        if (value.utmSource is Optional.Present<*>) {
            writer.name("utmSource")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.utmSource as Optional.Present<String?>)
        }

        // utmCampaign
        if (value.utmCampaign is Optional.Present<*>) {
            writer.name("utmCampaign")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.utmCampaign as Optional.Present<String?>)
        }

        // utmValue
        if (value.utmValue is Optional.Present<*>) {
            writer.name("utmValue")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.utmValue as Optional.Present<String?>)
        }

        // isAgreementAccepted
        writer.name("isAgreementAccepted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAgreementAccepted)
    }
}
