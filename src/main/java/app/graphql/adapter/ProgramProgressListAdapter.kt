/*
 * Converts GetProgramProgressShortListQuery.ShortListData to and from JSON, reading the response
 * key getProgramProgressList into the progressList field.
 */
package app.graphql.adapter

import app.graphql.GetProgramProgressShortListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProgramProgressListAdapter : Adapter<GetProgramProgressShortListQuery.ShortListData> {
   /**
    * The JSON key getProgramProgressList differs from the model property progressList, so both
    * this list and the name written in toJson must keep the response spelling.
    */
   private val responseNames = listOf("getProgramProgressList")
   
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProgramProgressShortListQuery.ShortListData {
      var progressList: List<GetProgramProgressShortListQuery.ProgramProgress>? = null
      while (true) {
         when (reader.selectName(responseNames)) {
            // list().nullable() accepts a JSON null for the whole list, but each element passes
            // through obj() without nullable(), so elements are expected to be objects for
            // ActiveDayAdapter2.
            0 -> progressList = ActiveDayAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return GetProgramProgressShortListQuery.ShortListData(
         progressList = progressList
      )
   }
   
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProgramProgressShortListQuery.ShortListData) {
      writer.name("getProgramProgressList")
      ActiveDayAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.progressList)
   }
}
