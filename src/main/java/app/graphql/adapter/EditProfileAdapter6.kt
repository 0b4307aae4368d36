package app.graphql.adapter

import app.graphql.EditLanguageMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object EditProfileAdapter6 : b_2<EditLanguageMutation.EditLanguageData> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): EditLanguageMutation.EditLanguageData {
      var editProfile: EditLanguageMutation.EditLanguageProfile? = null
      while (true) {
        when (reader.T0(RESPONSE_KEYS)) {
          0 -> editProfile = d_2.d(LanguageAdapter, false, 1, null).a(reader, customScalarAdapters)
          else -> break
        }
      }
      // editProfile is required, so a response without it throws NullPointerException here.
      return EditLanguageMutation.EditLanguageData(
        editProfile = editProfile!!
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: EditLanguageMutation.EditLanguageData
    ) {
      writer.q("editProfile")
      // This is the same chain as in a, so the value written has the shape a reads.
      d_2.d(LanguageAdapter, false, 1, null).b(writer, customScalarAdapters, value.editProfile)
    }

	private val RESPONSE_KEYS = listOf("editProfile")
}
