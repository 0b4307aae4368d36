package app.graphql.adapter

import app.graphql.SetFavoriteChallengeMutation
import l2.Adapter
import l2.CustomScalarAdapters
import l2.NullableBooleanAdapter
import p2.JsonReader
import p2.JsonWriter

object FavoriteChallengeAdapter : Adapter<SetFavoriteChallengeMutation.Data> {
    private val RESPONSE_NAMES = listOf("favoriteChallenge")

    /**
     * The result is a nullable Boolean. An absent key or a JSON null both give null, kept distinct
     * from false.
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

    /**
     * Writes the single field, without enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetFavoriteChallengeMutation.Data) {
        writer.name("favoriteChallenge")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favoriteChallenge)
    }
}
