/*
 * Converts the recipe returned by the recipes detail query between JSON and GetRecipe. It handles
 * thirteen fields: eight optional strings, two optional booleans, and three optional lists whose
 * nested objects go through MediaItemAdapter, DescribedItemAdapter and DescribedEntityAdapter.
 * fromJson keeps one local per field, fills each as its name arrives, and builds GetRecipe only
 * after the object ends. toJson writes every field in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.GetRecipesDetailQuery.GetRecipe
import app.graphql.GetRecipesDetailQuery.Ingredient
import app.graphql.GetRecipesDetailQuery.Step
import app.graphql.GetRecipesDetailQuery.Video
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecipeDataAdapter : Adapter<GetRecipe> {
    /**
     * A name's position in this list is its branch number in fromJson's when; for example,
     * "premium" is 8 and "steps" is 12. Adding a field means adding a name here, a branch there
     * and a write in toJson.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "image", "description", "servings", "time", "tips", "premium", "isFavorited", "videos", "ingredients", "steps")

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipe {
        // Every field starts null and none is required, so any key missing from the input stays
        // null in the result.
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        var description: String? = null
        // servings and time are read with NullableStringAdapter, so they are handled as strings,
        // not numbers.
        var servings: String? = null
        var time: String? = null
        var tips: String? = null
        var premium: Boolean? = null
        var isFavorited: Boolean? = null
        var videos: List<Video?>? = null
        var ingredients: List<Ingredient?>? = null
        var steps: List<Step?>? = null
        // Keys may arrive in any order. The loop stops once selectName finds no further recognised
        // name.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> servings = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> tips = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> isFavorited = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Reading from the inside out: each element is either an object or JSON null, and
                // the whole array may itself be null. For example, [null, {...}] gives a two-item
                // list whose first entry is null.
                10 -> videos = MediaItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                11 -> ingredients = DescribedItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                12 -> steps = DescribedEntityAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The result is built only after the loop, so if a key appears twice, the later value
        // wins.
        return GetRecipe(
            id = id,
            name = name,
            en_name = enName,
            image = image,
            description = description,
            servings = servings,
            time = time,
            tips = tips,
            premium = premium,
            isFavorited = isFavorited,
            videos = videos,
            ingredients = ingredients,
            steps = steps
        )
    }

    /**
     * Writes the keys in RESPONSE_NAMES order, with nulls included, so the output can be read back
     * by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipe) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("servings")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.servings)
        writer.name("time")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
        writer.name("tips")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tips)
        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
        writer.name("isFavorited")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorited)
        writer.name("videos")
        // The same wrapper chain as on the read side writes null lists and null elements as JSON
        // null.
        MediaItemAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.videos)
        writer.name("ingredients")
        DescribedItemAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.ingredients)
        writer.name("steps")
        DescribedEntityAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.steps)
    }

}
