package app.graphql.adapter

import app.adapter.GroupStringAdapter
import app.graphql.SocialAuthMutation
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Only writes SocialAuthMutation arguments. Reading is never supported.
 */
object UserInputAdapter3 : b_2<SocialAuthMutation> {

    override fun a(reader: f_2, customScalarAdapters: k_2): SocialAuthMutation {
        // Reaching this means the type sits where a response is parsed, which this adapter cannot
        // handle.
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: SocialAuthMutation) {

        // email
        if (value.email is b0_2.c_2<*>) {
            writer.q("email")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.email as b0_2.c_2<String?>)
        }

        // freebieMail
        if (value.freebieMail is b0_2.c_2<*>) {
            writer.q("freebieMail")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.freebieMail as b0_2.c_2<String?>)
        }

        // platform
        writer.q("platform")
        GroupStringAdapter.b(writer, customScalarAdapters, value.platform)

        // authtoken
        writer.q("authtoken")
        d_2.a.b(writer, customScalarAdapters, value.authtoken)

        // fcmId
        if (value.fcmId is b0_2.c_2<*>) {
            writer.q("fcmId")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.fcmId as b0_2.c_2<String?>)
        }

        // firstName
        if (value.firstName is b0_2.c_2<*>) {
            writer.q("firstName")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.firstName as b0_2.c_2<String?>)
        }

        // invitedBy
        if (value.invitedBy is b0_2.c_2<*>) {
            writer.q("invitedBy")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.invitedBy as b0_2.c_2<String?>)
        }

        // utmSource
        if (value.utmSource is b0_2.c_2<*>) {
            writer.q("utmSource")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.utmSource as b0_2.c_2<String?>)
        }

        // utmCampaign
        if (value.utmCampaign is b0_2.c_2<*>) {
            writer.q("utmCampaign")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.utmCampaign as b0_2.c_2<String?>)
        }

        // utmValue
        if (value.utmValue is b0_2.c_2<*>) {
            writer.q("utmValue")
            d_2.e(d_2.i).b(writer, customScalarAdapters, value.utmValue as b0_2.c_2<String?>)
        }

        // isAgreementAccepted
        writer.q("isAgreementAccepted")
        d_2.f.b(writer, customScalarAdapters, value.isAgreementAccepted)
    }
}
