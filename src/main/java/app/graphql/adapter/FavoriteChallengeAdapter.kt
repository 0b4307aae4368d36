/*
 * Reads and writes SetFavoriteChallengeMutation.Data, whose only field is the nullable Boolean
 * under favoriteChallenge. No nested adapter is involved, only NullableBooleanAdapter in both
 * directions.
 */
package app.graphql.adapter

import app.graphql.SetFavoriteChallengeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FavoriteChallengeAdapter : Adapter<SetFavoriteChallengeMutation.Data> {
    private val RESPONSE_NAMES = listOf("favoriteChallenge")

    /**
     * If the key repeats, the last value read wins. A response without favoriteChallenge gives
     * Data(favoriteChallenge = null), the same result as an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFavoriteChallengeMutation.Data {
        var favoriteChallenge: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> favoriteChallenge = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetFavoriteChallengeMutation.Data(
            favoriteChallenge = favoriteChallenge
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetFavoriteChallengeMutation.Data) {
        writer.name("favoriteChallenge")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favoriteChallenge)
    }
}
