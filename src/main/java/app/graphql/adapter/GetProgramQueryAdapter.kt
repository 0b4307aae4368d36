/*
 * Top-level data adapter for the program-detail query. It reads the single getProgram field
 * through ProductDetailAdapter, wraps it in GetProgramDetailQuery.Data, and writes it back the
 * same way.
 */
package app.graphql.adapter

import app.graphql.GetProgramDetailQuery
import app.graphql.GetProgramDetailQuery.GetProgram
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetProgramQueryAdapter : Adapter<GetProgramDetailQuery.Data> {
    private val RESPONSE_NAMES = listOf("getProgram");
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramDetailQuery.Data {
        var program: GetProgram? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null for getProgram into a null program instead of
                // passing it to ProductDetailAdapter.
                0 -> program = ProductDetailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here, so a response without the getProgram key also yields Data holding
        // null.
        return GetProgramDetailQuery.Data(
            program
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramDetailQuery.Data) {
        writer.name("getProgram")
        ProductDetailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getProgram)
    }
}
