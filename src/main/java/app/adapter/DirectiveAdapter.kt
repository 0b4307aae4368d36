package app.adapter

import app.model.DirectiveInput
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object DirectiveAdapter : b_2<DirectiveInput> {

  override fun a(reader: f_2, customScalarAdapters: k_2): DirectiveInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: DirectiveInput) {
    // Delegates to write, so the field logic lives in one place and is also callable directly.
    DirectiveAdapter.write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: k_2, value: DirectiveInput) {
    // directiveId is always emitted, with no presence check.
    writer.q("directiveId")
    d_2.a.b(writer, customScalarAdapters, value.directiveId)
  }
}
