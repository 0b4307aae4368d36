package app.graphql.adapter

import app.graphql.InformBoughtSolraRexMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object AddUserProductAdapter: b_2<InformBoughtSolraRexMutation.Data> {
  private val ADD_USER_PRODUCT_KEYS = listOf("addUserProduct")

  override fun a(reader: f_2, customScalarAdapters: k_2): InformBoughtSolraRexMutation.Data {
    // Stays null when addUserProduct is absent, which is distinct from a false result.
    var addUserProduct: Boolean? = null
    while (true) {
      when (reader.T0(ADD_USER_PRODUCT_KEYS)) {
        0 -> addUserProduct = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return InformBoughtSolraRexMutation.Data(
      addUserProduct = addUserProduct
    )
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: InformBoughtSolraRexMutation.Data) {
    // The written key must match ADD_USER_PRODUCT_KEYS so a written value reads back.
    writer.q("addUserProduct")
    d_2.l.b(writer, customScalarAdapters, value.addUserProduct)
  }
}
