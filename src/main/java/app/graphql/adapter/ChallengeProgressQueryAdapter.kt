/*
 * Reads and writes the Data root of GetChallengeProgressQuery, whose single field
 * getChallengeProgress is a nested object that ChallengeAdapter3 handles in both directions.
 */
package app.graphql.adapter

import app.graphql.GetChallengeProgressQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChallengeProgressQueryAdapter : Adapter<GetChallengeProgressQuery.Data> {
    private val RESPONSE_NAMES = listOf("getChallengeProgress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChallengeProgressQuery.Data {
        var getChallengeProgress: GetChallengeProgressQuery.GetChallengeProgress? = null
        // The loop runs only while the next key is getChallengeProgress (index 0), and any other
        // result ends it. A missing key leaves the field null, and a repeated key keeps the last
        // value read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            getChallengeProgress = ChallengeAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetChallengeProgressQuery.Data(getChallengeProgress = getChallengeProgress)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChallengeProgressQuery.Data) {
        writer.name("getChallengeProgress")
        ChallengeAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.getChallengeProgress)
    }
}
