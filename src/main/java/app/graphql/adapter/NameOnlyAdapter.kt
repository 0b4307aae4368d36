package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object NameOnlyAdapter : b_2<GetMyProfileQuery.GoalName> {
    private val RESPONSE_KEYS: List<String> = listOf("name")

    /**
     * Returns as soon as the lookup yields anything but 0. An empty object produces a GoalName
     * with a null name.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): GetMyProfileQuery.GoalName {
        var name: String? = null
        while (true) {
            when (reader.T0(RESPONSE_KEYS)) {
                0 -> name = d_2.i.a(reader, customScalarAdapters)
                else -> {
                    return GetMyProfileQuery.GoalName(
                        name = name
                    )
                }
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetMyProfileQuery.GoalName) {
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
    }
}
