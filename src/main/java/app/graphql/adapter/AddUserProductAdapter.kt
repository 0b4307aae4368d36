/*
 * Converts the response data of InformBoughtSolraRexMutation between JSON and its Data class,
 * which holds one nullable Boolean under the key "addUserProduct". fromJson reads field names from
 * an object the caller has already opened until selectName stops matching, and toJson writes the
 * single name/value pair without opening or closing the object.
 */
package app.graphql.adapter

import app.graphql.InformBoughtSolraRexMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AddUserProductAdapter: Adapter<InformBoughtSolraRexMutation.Data> {
  private val ADD_USER_PRODUCT_KEYS = listOf("addUserProduct")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InformBoughtSolraRexMutation.Data {
    var addUserProduct: Boolean? = null
    while (true) {
      when (reader.selectName(ADD_USER_PRODUCT_KEYS)) {
        // A missing key leaves addUserProduct null, and a repeated key keeps the last value read.
        0 -> addUserProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return InformBoughtSolraRexMutation.Data(
      addUserProduct = addUserProduct
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InformBoughtSolraRexMutation.Data) {
    writer.name("addUserProduct")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addUserProduct)
  }
}
