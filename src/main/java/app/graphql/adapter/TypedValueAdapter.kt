/*
 * Converts ArticleItem of GetOneLifeQuery, made of its __typename plus an article fragment,
 * between JSON and its Kotlin type. fromJson reads the same object twice: a first pass picks out
 * __typename, then ArticleFragmentAdapter reads every field after the rewind. toJson writes
 * __typename and lets the fragment adapter add its fields to the same object.
 */
package app.graphql.adapter

import app.api.adapter.ArticleFragmentAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetOneLifeQuery

class TypedValueAdapter {



    companion object {
        /**
         * Only __typename is matched in the first pass; the other keys are passed over here and
         * read after the rewind.
         */
        private val FIELD_NAMES : List<String> = listOf<String>(
            "__typename"
        )



        val adapter : com.apollographql.apollo3.api.Adapter<app.graphql.GetOneLifeQuery.ArticleItem> =
            object : com.apollographql.apollo3.api.Adapter<app.graphql.GetOneLifeQuery.ArticleItem> {

                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
                ): app.graphql.GetOneLifeQuery.ArticleItem {
                    var typename: String? = null
                    while (true) {
                        // The loop breaks on the first selectName result other than 0, so the
                        // reader must support rewind for the second pass to start at the object's
                        // beginning.
                        when (reader.selectName(FIELD_NAMES)) {
                            0 -> typename =
                                StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Go back to the start of the object so the fragment adapter reads it whole
                    reader.rewind()
                    val articleFragment = ArticleFragmentAdapter.fromJson(reader, customScalarAdapters)
                    // typename!! throws NullPointerException when the object had no __typename
                    // key.
                    return app.graphql.GetOneLifeQuery.ArticleItem(
                        typename!!,
                        articleFragment
                    )
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
                    value: app.graphql.GetOneLifeQuery.ArticleItem
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
                    // No beginObject or endObject is called here, so the fragment's fields go into
                    // the object that already holds __typename.
                    ArticleFragmentAdapter.toJson(
                        writer,
                        customScalarAdapters,
                        value.articleFragment
                    )
                }



            }
    }
}
