/*
 * Reads and writes GetProgramDetailQuery.ValsaRio, whose single field bannerImage goes through
 * NullableStringAdapter in both directions, so a JSON null and an absent key both end as a null
 * banner.
 */
package app.graphql.adapter

import app.graphql.GetProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BannerImageAdapter : Adapter<GetProgramDetailQuery.ValsaRio> {
  private val fieldNames = listOf("bannerImage")

  /**
   * bannerImage is optional. If the key never appears, the ValsaRio is built with a null
   * banner instead of failing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProgramDetailQuery.ValsaRio {
    var bannerImage: String? = null
    while (true) {
      // selectName gives 0 for bannerImage, and the else branch ends the loop once no listed key
      // remains in the object. A repeated key overwrites the earlier value.
      when (reader.selectName(fieldNames)) {
        0 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetProgramDetailQuery.ValsaRio(
        bannerImage = bannerImage
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetProgramDetailQuery.ValsaRio
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    `writer`: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetProgramDetailQuery.ValsaRio,
  ) {
    // Only the key and its value are written here, so the surrounding object must already be open
    // on the writer.
    `writer`.name("bannerImage")
    NullableStringAdapter.toJson(`writer`, customScalarAdapters, `value`.bannerImage)
  }
}
