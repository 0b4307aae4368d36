/*
 * Converts SuggestedValsaRioListQuery.ImprovementArea, which holds only a goals list, to and from
 * JSON inside an object the caller has opened.
 */
package app.graphql.adapter

import app.graphql.SuggestedValsaRioListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GoalsAdapter3 : Adapter<SuggestedValsaRioListQuery.ImprovementArea> {
   private val responseNames = listOf("goals")
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestedValsaRioListQuery.ImprovementArea {
      var goals: List<SuggestedValsaRioListQuery.Goal?>? = null
      while (true) {
         when (reader.selectName(responseNames)) {
            // The outer nullable() lets the goals value itself be JSON null, list() reads an
            // array, and the inner obj().nullable() lets each element be null or an object decoded
            // by IdNameDataAdapter; [null,{…}] therefore gives a two-item list whose first item is
            // null.
            0 -> goals = IdNameDataAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return SuggestedValsaRioListQuery.ImprovementArea(
         goals = goals
      )
   }
   
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestedValsaRioListQuery.ImprovementArea) {
      writer.name("goals")
      IdNameDataAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goals)
   }
}
