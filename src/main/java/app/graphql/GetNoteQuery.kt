/*
 * Describes a GraphQL query that fetches one note by id, together with its content, title,
 * creation time and the id of its linked challenge. The id is the only variable, and it is written
 * by handing the operation to GetNoteQueryAdapter. NoteAdapter parses the reply into Data, which
 * holds GetNote and, inside it, Challenge. Every reply field is nullable except the challenge id,
 * so a note may arrive only partly filled.
 */
package app.graphql

import app.graphql.adapter.GetNoteQueryAdapter
import app.graphql.adapter.NoteAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Two queries with the same id are equal and share a hash, so they can be matched against each
 * other.
 */
class GetNoteQuery(
  val id: String,
) : Query<GetNoteQuery.Data> {
  // Serializes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetNoteQueryAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = NoteAdapter.obj()

  // Operation hash
  override fun id(): String =
      "b1264a79b4d6bd8f1c672db55d38bb96b747bdb84799618686ddce08fb306d03"

  // Operation document
  override fun document(): String = Companion.document()

  override fun equals(`other`: Any?): Boolean {
    if (this === `other`) return true

    if (`other` !is GetNoteQuery) return false
    if (this.id != `other`.id) return false

    return true
  }

  override fun hashCode(): Int = id.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getNote"

  override fun toString(): String = "GetNoteQuery(id=$id)"

  /**
   * note2 holds the getNote result; toString labels it getNote, so logs show the server field name
   * rather than the property name.
   */
  class Data(
    val note2: GetNote?,
  ) : Query.Data {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is Data) return false
      if (this.note2 != `other`.note2) return false

      return true
    }

    override fun hashCode(): Int = note2?.hashCode() ?: 0

    override fun toString(): String = "Data(getNote=$note2)"
  }

  /**
   * createdAt stays the raw string from the reply; this class does no date parsing.
   */
  class GetNote(
    val id: String?,
    val content: String?,
    val title: String?,
    val createdAt: String?,
    val challenge: Challenge?,
  ) {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is GetNote) return false
      if (this.id != `other`.id) return false
      if (this.content != `other`.content) return false
      if (this.title != `other`.title) return false
      if (this.createdAt != `other`.createdAt) return false
      if (this.challenge != `other`.challenge) return false

      return true
    }

    /**
     * Mixes the five fields with multiplier 31, counting each null field as 0; for example, if
     * only id is set with hash h, the result is h*31^4, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      var result = (id?.hashCode() ?: 0)
      result = 31 * result + (content?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (createdAt?.hashCode() ?: 0)
      result = 31 * result + (challenge?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "GetNote(id=$id, content=$content, title=$title, createdAt=$createdAt, challenge=$challenge)"
  }

  /**
   * The id here is non-null, unlike the note's own fields, so a Challenge always carries an id
   * once it is built.
   */
  class Challenge(
    val id: String,
  ) {
    override fun equals(`other`: Any?): Boolean {
      if (this === `other`) return true

      if (`other` !is Challenge) return false
      if (this.id != `other`.id) return false

      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Challenge(id=$id)"
  }

  companion object {
    /**
     * Selects the same five fields that GetNote holds, with challenge narrowed to its id; the id
     * variable is declared required.
     */
    fun document(): String =
        "query getNote(${'$'}id: String!) { getNote(id: ${'$'}id) { id content title createdAt challenge { id } } }"
  }
}
