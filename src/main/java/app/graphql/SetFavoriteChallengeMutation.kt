package app.graphql

import app.graphql.adapter.FavoriteChallengeAdapter
import app.graphql.adapter.SetFavoriteChallengeVariablesAdapter
import l2.b_2
import l2.d_2
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

class SetFavoriteChallengeMutation(val challengeId: String) : w_2<SetFavoriteChallengeMutation.Data> {
    // Operation document
    override fun d(): String =
        document()
    override fun name(): String =
        "setFavoriteChallenge"

    // Operation id
    override fun c(): String =
        "ea149777f6a3131021f9b67d7fe7dca40700bf06812b609f1bd04f735048dc56"


    // Writes the operation variables
    override fun a(writer: g_2, customScalarAdapters: k_2) {
        SetFavoriteChallengeVariablesAdapter.write(writer, customScalarAdapters, this)
    }

    /**
     * Equal only when challengeId matches. The identity check returns early when an instance is
     * compared with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetFavoriteChallengeMutation) {
            return false
        }
        if (this.challengeId != other.challengeId) {
            return false
        }

        return true
    }

    /**
     * Hashes the same field that equals compares, so equal mutations hash alike.
     */
    override fun hashCode(): Int {
        return challengeId.hashCode()
    }

    override fun toString(): String =
        "SetFavoriteChallengeMutation(challengeId=$challengeId)"

    companion object {
        /**
         * `$challengeId` is escaped to avoid Kotlin interpolation and is declared `String!`,
         * matching the non-null property.
         */
        fun document(): String =
            "mutation setFavoriteChallenge(\$challengeId: String!) { favoriteChallenge(challengeId: \$challengeId) }"
    }

    /**
     * favoriteChallenge is nullable, so a null result is a separate outcome from false.
     */
    data class Data(
        val favoriteChallenge: Boolean?
    ) : z_2.a_2

    // Adapter for the response data
    override fun b(): b_2<Data> = d_2.d(FavoriteChallengeAdapter)
}
