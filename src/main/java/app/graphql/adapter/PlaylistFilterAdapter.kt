/*
 * Writes the playlistFilter variable of GetPlaylistsQuery as JSON and refuses to read the type
 * back by throwing IllegalStateException.
 */
package app.graphql.adapter

import app.adapter.CategoryFilterInputAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

class PlaylistFilterAdapter  {



    companion object {


        /**
         * toJson emits only a name and value, so the caller must already have opened the enclosing
         * object.
         */
        val adapter : com.apollographql.apollo3.api.Adapter<app.graphql.GetPlaylistsQuery> =
            object : com.apollographql.apollo3.api.Adapter<app.graphql.GetPlaylistsQuery> {


                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
                ): app.graphql.GetPlaylistsQuery {
                    throw IllegalStateException("Input type used in output position")
                }
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
                    value: app.graphql.GetPlaylistsQuery
                ) {
                    // Optional.Absent leaves the key out entirely, while Optional.Present(null)
                    // still writes playlistFilter: null through the nullable() wrapper.
                    if (value.playlistFilter is Optional.Present) {
                        writer.name("playlistFilter")
                        // present() unwraps the Optional.Present so that
                        // CategoryFilterInputAdapter, wrapped as a nullable object, receives the
                        // inner value.
                        CategoryFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.playlistFilter)
                    }
                }



            }
    }
}
