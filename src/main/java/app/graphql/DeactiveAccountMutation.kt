package app.graphql

import app.graphql.adapter.DeactivateAccountAdapter
import l2.b_2
import l2.d_2
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

class DeactiveAccountMutation : w_2<DeactiveAccountMutation.Data> {
    // Operation document
    override fun d(): String =
        document()
    override fun name(): String =
        "DeactiveAccount"

    // Operation id
    override fun c(): String =
        "2fad7d46d9e8d3c8f1d7d3970eafd1c21552cb72ee787036cf61f1c568a7fb64"

    // Writes the operation variables; this mutation has none
    override fun a(writer: g_2, customScalarAdapters: k_2) {
    }

    /**
     * With no variables, every instance is equal to every other; comparing classes rather than
     * using `is` keeps subclass instances from counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    /**
     * Hashes by class, so all instances share one hash code, in line with equals.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    companion object {
        fun document(): String =
            "mutation DeactiveAccount { deactivateAccount }"
    }

    data class Data(
        val deactivateAccount: Boolean?
    ) : z_2.a_2

    // Adapter for the response data
    override fun b(): b_2<Data> = d_2.d(DeactivateAccountAdapter)
}
