/*
 * Converts GetActiveChallengeDetailQuery.GetChallenge between JSON and Kotlin. fromJson reads the
 * object key by key and stores each value in a local variable. It uses a scalar adapter, a generic
 * any-value adapter, or a nested object adapter such as RecipesAdapter or ChallengeAdapter2, and
 * builds the result once the loop ends. toJson mirrors this, writing all 28 keys in RESPONSE_NAMES
 * order with the same adapters. Only id and name are required, and every other field may be null
 * or absent.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter

object ProgramAdapter6 : Adapter<GetActiveChallengeDetailQuery.GetChallenge> {
    /**
     * There are twenty-eight keys. A key's position in this list is its branch number in
     * fromJson's when, so adding or moving a name means renumbering those branches and the
     * matching locals.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "en_name",
        "bannerImage",
        "bannerImageSmall",
        "shortDescription",
        "description",
        "featured",
        "challengeContents",
        "recommendedChallenges",
        "recommendedPrograms",
        "recommendedMiniChallenges",
        "totalHealthyCoins",
        "challengeDaysText",
        "challengeDaysDefault",
        "premium",
        "videos",
        "isFavorited",
        "benefits",
        "extraInformationsTitle",
        "extraInformations",
        "faqs",
        "tasks",
        "taskGroups",
        "goals",
        "userInputs",
        "abandonmentPage",
        "communityBoard",
    )


    /**
     * Each local starts as null and is overwritten whenever its key is matched. A repeated key
     * therefore keeps its last value, and a missing key leaves null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveChallengeDetailQuery.GetChallenge {
        var id: String? = null
        var name: String? = null
        var en_name: String? = null
        var bannerImage: String? = null
        var bannerImageSmall: String? = null
        var shortDescription: String? = null
        var description: String? = null
        var featured: Boolean? = null
        var challengeContents: GetActiveChallengeDetailQuery.ChallengeContents? = null
        var recommendedChallenges: List<GetActiveChallengeDetailQuery.RecommendedChallenge?>? = null
        var recommendedPrograms: List<GetActiveChallengeDetailQuery.RecommendedProgram?>? = null
        var recommendedMiniChallenges: List<GetActiveChallengeDetailQuery.RecommendedValsaRio?>? = null
        var totalHealthyCoins: String? = null
        var challengeDaysText: String? = null
        var challengeDaysDefault: Int? = null
        var premium: Boolean? = null
        var videos: List<GetActiveChallengeDetailQuery.Video?>? = null
        var isFavorited: Boolean? = null
        var benefits: List<GetActiveChallengeDetailQuery.Benefit?>? = null
        var extraInformationsTitle: String? = null
        var extraInformations: List<Any?>? = null
        var faqs: List<Any?>? = null
        var tasks: List<Any?>? = null
        var taskGroups: List<Any?>? = null
        var goals: List<GetActiveChallengeDetailQuery.Goal5?>? = null
        var userInputs: List<GetActiveChallengeDetailQuery.UserInput?>? = null
        var abandonmentPage: GetActiveChallengeDetailQuery.AbandonmentPage? = null
        var communityBoard: GetActiveChallengeDetailQuery.CommunityBoard? = null
        // The loop ends on the first selectName result outside 0 to 27.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id and name use the non-null StringAdapter, unlike every other scalar here,
                // matching the !! checks when the object is built.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // en_name keeps its underscore both as a JSON key and as the Kotlin property.
                2 -> en_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> bannerImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> bannerImageSmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> featured = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // challengeContents is a single nested object. obj() reads its fields through
                // RecipesAdapter, and nullable() accepts a JSON null in its place.
                8 -> challengeContents = RecipesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Read the chain from the inside out. obj() parses one element object with
                // ChallengeAdapter2, nullable() allows an element to be null, list() reads the
                // JSON array, and the outer nullable() allows the whole array to be null. For
                // example, [null, {...}] yields a two-item list whose first item is null.
                9 -> recommendedChallenges = ChallengeAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                10 -> recommendedPrograms = ProgramAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // recommendedMiniChallenges holds RecommendedValsaRio elements, each parsed by
                // ChallengeCategoryAdapter.
                11 -> recommendedMiniChallenges = ChallengeCategoryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                12 -> totalHealthyCoins = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> challengeDaysText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // challengeDaysDefault is the only integer field, and its JSON number is read as
                // an Int.
                14 -> challengeDaysDefault = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                15 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // videos and benefits are nullable lists of nullable objects, parsed element by
                // element by MediaItemAdapter2 and CategoryAdapter9.
                16 -> videos = MediaItemAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                17 -> isFavorited = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                18 -> benefits = CategoryAdapter9.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                19 -> extraInformationsTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // These four lists have no typed element adapter. NullableAnyAdapter reads each
                // element as whatever JSON value it finds, such as a map, list, string, number,
                // boolean or null.
                20 -> extraInformations = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                21 -> faqs = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                22 -> tasks = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                23 -> taskGroups = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                // goals and userInputs follow the same list-of-nullable-objects pattern as the
                // recommendations, with NamedItemAdapter2 and IdWrapperAdapter parsing each
                // element.
                24 -> goals = NamedItemAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                25 -> userInputs = IdWrapperAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // abandonmentPage and communityBoard are single optional objects, read by
                // TitleAnswersAdapter and NamedImageItemAdapter.
                26 -> abandonmentPage = TitleAnswersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                27 -> communityBoard = NamedImageItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // id!! and name!! throw a NullPointerException if either key was absent, so a challenge
        // without both fails to parse. The other 26 arguments pass through as read. All arguments
        // are positional and must follow the GetChallenge constructor order.
        return GetActiveChallengeDetailQuery.GetChallenge(id!!, name!!, en_name, bannerImage, bannerImageSmall, shortDescription, description, featured, challengeContents, recommendedChallenges, recommendedPrograms, recommendedMiniChallenges, totalHealthyCoins, challengeDaysText, challengeDaysDefault, premium, videos, isFavorited, benefits, extraInformationsTitle, extraInformations, faqs, tasks, taskGroups, goals, userInputs, abandonmentPage, communityBoard)
    }


    /**
     * Writes the 28 pairs in RESPONSE_NAMES order inside an object opened by the caller. Nullable
     * fields with no value are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveChallengeDetailQuery.GetChallenge) {
        writer.name("id")
        // id is written with the non-null StringAdapter, so value.id is never null here.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("bannerImage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImage)
        writer.name("bannerImageSmall")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerImageSmall)
        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("featured")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
        writer.name("challengeContents")
        // The same adapter chains as in fromJson are rebuilt here, so reading and writing agree on
        // the shape of each field.
        RecipesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.challengeContents)
        writer.name("recommendedChallenges")
        ChallengeAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recommendedChallenges)
        writer.name("recommendedPrograms")
        ProgramAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recommendedPrograms)
        writer.name("recommendedMiniChallenges")
        ChallengeCategoryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.recommendedMiniChallenges)
        writer.name("totalHealthyCoins")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.totalHealthyCoins)
        writer.name("challengeDaysText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.challengeDaysText)
        writer.name("challengeDaysDefault")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.challengeDaysDefault)
        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
        writer.name("videos")
        MediaItemAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.videos)
        writer.name("isFavorited")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorited)
        writer.name("benefits")
        CategoryAdapter9.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.benefits)
        writer.name("extraInformationsTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.extraInformationsTitle)
        writer.name("extraInformations")
        // Untyped list elements are written back as the generic values they hold.
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.extraInformations)
        writer.name("faqs")
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.faqs)
        writer.name("tasks")
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tasks)
        writer.name("taskGroups")
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.taskGroups)
        writer.name("goals")
        NamedItemAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.goals)
        writer.name("userInputs")
        IdWrapperAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.userInputs)
        writer.name("abandonmentPage")
        TitleAnswersAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.abandonmentPage)
        writer.name("communityBoard")
        // communityBoard is the final key, matching its last place in RESPONSE_NAMES.
        NamedImageItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.communityBoard)
    }

}
