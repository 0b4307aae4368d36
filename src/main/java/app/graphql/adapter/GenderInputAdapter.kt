package app.graphql.adapter

import app.adapter.ScalarStringAdapter
import app.graphql.EditGenderMutation
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object GenderInputAdapter : b_2<EditGenderMutation> {
  override fun a(reader: f_2, customScalarAdapters: k_2):
      EditGenderMutation {
    // Always throws, because this adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: EditGenderMutation,
  ) {
    // "gender" is written only when value.gender is b0_2.c_2. Otherwise the output gets no gender
    // field at all.
    if (value.gender is b0_2.c_2) {
      writer.q("gender")
      d_2.e(d_2.b(ScalarStringAdapter)).d(writer, customScalarAdapters,
          value.gender)
    }
  }
}
