package app.adapter

import app.model.ValsaRioTaskProgressionInput
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object SessionInputAdapter : b_2<ValsaRioTaskProgressionInput> {

  override fun a(reader: f_2, customScalarAdapters: k_2): ValsaRioTaskProgressionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: ValsaRioTaskProgressionInput) {
    // id is always emitted first; status and currentStep follow only when each is a b0_2.c_2.
    writer.q("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    if (value.status is b0_2.c_2) {
      writer.q("status")
      // status is encoded through StatusAdapter, so its rawValue is what goes out.
      d_2.e(d_2.b(StatusAdapter)).d(writer, customScalarAdapters, value.status)

    }

    if (value.currentStep is b0_2.c_2) {
      writer.q("currentStep")
      d_2.e(d_2.k).d(writer, customScalarAdapters, value.currentStep)

    }
  }
}
