/*
 * Defines the getProgramProgress GraphQL query for the Apollo client, fetching progress for one
 * program on one day. The programId and day properties are the variables, written by
 * ProgramDayInputAdapter. GetProgramProgressAdapter parses the reply into Data and its nested
 * classes, every field of which is nullable.
 */
package app.graphql

import app.graphql.adapter.GetProgramProgressAdapter
import app.graphql.adapter.ProgramDayInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * query getProgramProgress(
$programId: String!,
$day: Int!
) {
getProgramProgress(filter: {programId: $programId, day: $day}) {
programProgression {
id
status
activeDay
program {
id
name
en_name
totalDays
imageSmall
}
}
taskGroup {
id
name
}
valsaRioId
tasks
}
}
 */
data class GetProgramProgressQuery(val programId:String, val day:Int):Query<GetProgramProgressQuery.Data> {
override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
// The whole query object is passed, so the adapter reads programId and day from it; both are
// declared required (String! and Int!) in the document.
ProgramDayInputAdapter.toJson(writer, customScalarAdapters, this)
}

override fun adapter(): Adapter<Data> = GetProgramProgressAdapter.obj()

override fun id(): String = "5cb0009936679840e9c4c83061a9fe4bf678703d0f6d6c8d85c43ebcfbb1a837"

override fun document(): String = getDocument()

override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
override fun name(): String = "getProgramProgress"

companion object {
/**
 * The two variables are nested into one filter input object rather than passed as separate
 * arguments.
 */
fun getDocument() = "query getProgramProgress(\$programId: String!, \$day: Int!) {" +
" getProgramProgress(filter: { programId: \$programId day: \$day } ) { " +
"programProgression { id status activeDay program { id name en_name totalDays imageSmall } } " +
"taskGroup { id name } valsaRioId tasks } }"
}

data class Data(val getProgramProgress:GetProgramProgress?):Query.Data
/**
 * tasks is typed Any?, so its JSON shape is not fixed here and callers must inspect or cast it.
 */
data class GetProgramProgress(val programProgression:ProgramProgression? ,val taskGroup:TaskGroup? , val valsaRioId:String? , val tasks:Any?)
data class Program(val id:String?,val name:String?,val en_name:String?,val totalDays:Int?,val imageSmall:String?)
data class ProgramProgression(val id:String?,val status:String?,val activeDay:Int?,val program:Program?)
data class TaskGroup(val id:String?,val name:String?)
}
