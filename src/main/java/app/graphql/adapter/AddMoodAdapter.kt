package app.graphql.adapter

import app.graphql.AddMoodMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object AddMoodAdapter: b_2<AddMoodMutation.AddMoodData> {
    private val responseNames = listOf(
        "addMood"
    )

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: AddMoodMutation.AddMoodData,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * A missing "addMood" key leaves addMood null rather than false, so null and false stay
     * distinct.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): AddMoodMutation.AddMoodData {
        var addMood: Boolean? = null
        while (true) {
            when (reader.T0(responseNames)) {
                0 -> addMood = d_2.l.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddMoodMutation.AddMoodData(addMood = addMood)
    }

    /**
     * The key is written even when addMood is null.
     */
    fun writeValue(writer: g_2, customScalarAdapters: k_2, value: AddMoodMutation.AddMoodData) {
        writer.q("addMood")
        d_2.l.b(writer, customScalarAdapters, value.addMood)

    }
}
