/*
 * Defines a GraphQL mutation that sends one challenge id to the favoriteChallenge field and reads
 * back a nullable Boolean. SetFavoriteChallengeVariablesAdapter writes challengeId as the
 * $challengeId variable, and FavoriteChallengeAdapter decodes the response into Data.
 */
package app.graphql

import app.graphql.adapter.FavoriteChallengeAdapter
import app.graphql.adapter.SetFavoriteChallengeVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class SetFavoriteChallengeMutation(val challengeId: String) : Mutation<SetFavoriteChallengeMutation.Data> {
    // Operation document
    override fun document(): String =
        Companion.document()
    /**
     * Builds a new root field descriptor on every call, named data and typed as Mutation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String =
        "setFavoriteChallenge"

    // Operation id
    override fun id(): String =
        "ea149777f6a3131021f9b67d7fe7dca40700bf06812b609f1bd04f735048dc56"


    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives the whole operation so it can read challengeId, which the document
        // requires as a String!.
        SetFavoriteChallengeVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetFavoriteChallengeMutation) {
            return false
        }
        // Equality rests on challengeId alone, and hashCode below uses only that value's hash, so
        // equal mutations hash alike.
        if (this.challengeId != other.challengeId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return challengeId.hashCode()
    }

    override fun toString(): String =
        "SetFavoriteChallengeMutation(challengeId=$challengeId)"

    companion object {
        /**
         * The operation is named setFavoriteChallenge, but the selected root field is
         * favoriteChallenge, and that field name is the one Data uses.
         */
        fun document(): String =
            "mutation setFavoriteChallenge(\$challengeId: String!) { favoriteChallenge(challengeId: \$challengeId) }"
    }

    data class Data(
        val favoriteChallenge: Boolean?
    ) : Mutation.Data

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = FavoriteChallengeAdapter.obj()
}
