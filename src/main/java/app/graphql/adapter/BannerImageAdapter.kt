package app.graphql.adapter

import app.graphql.GetProgramDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object BannerImageAdapter : b_2<GetProgramDetailQuery.ValsaRio> {
  private val fieldNames = listOf("bannerImage")

  /**
   * bannerImage is optional. If the key never appears, the ValsaRio is built with a null
   * banner instead of failing.
   */
  override fun a(reader: f_2, customScalarAdapters: k_2):
      GetProgramDetailQuery.ValsaRio {
    var bannerImage: String? = null
    while (true) {
      when (reader.T0(fieldNames)) {
        0 -> bannerImage = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetProgramDetailQuery.ValsaRio(
        bannerImage = bannerImage
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetProgramDetailQuery.ValsaRio
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    `writer`: g_2,
    customScalarAdapters: k_2,
    `value`: GetProgramDetailQuery.ValsaRio,
  ) {
    // The key is written even when bannerImage is null.
    `writer`.q("bannerImage")
    d_2.i.b(`writer`, customScalarAdapters, `value`.bannerImage)
  }
}
