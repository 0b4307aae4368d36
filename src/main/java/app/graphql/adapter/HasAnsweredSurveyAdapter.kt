package app.graphql.adapter

import app.graphql.GetHasAnsweredSurveyQuery.MyProfile
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object HasAnsweredSurveyAdapter : b_2<MyProfile> {
    private val RESPONSE_NAMES = listOf("hasAnsweredSurvey")

    /**
     * If the key is missing, hasAnsweredSurvey stays null, so callers see null rather than false.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): MyProfile {
        var hasAnsweredSurvey: Boolean? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> hasAnsweredSurvey = d_2.l.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return MyProfile(
            hasAnsweredSurvey = hasAnsweredSurvey
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: MyProfile
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: g_2,
        customScalarAdapters: k_2,
        value: MyProfile
    ) {
        // The key is written even when the value is null.
        writer.q("hasAnsweredSurvey")
        d_2.l.b(writer, customScalarAdapters, value.hasAnsweredSurvey)
    }
}
