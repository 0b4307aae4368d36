package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ProgramAdapter6 : b_2<GetActiveChallengeDetailQuery.ChallengeDetail> {
    /**
     * Holds 28 names, indices 0 to 27. Each branch number in a() is the position of its name here,
     * so adding, removing or moving a name means renumbering every later branch. Names are matched
     * exactly as written, including the underscore in "en_name".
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


    override fun a(reader: f_2, customScalarAdapters: k_2): GetActiveChallengeDetailQuery.ChallengeDetail {
        var id: String? = null
        var name: String? = null
        var en_name: String? = null
        var bannerImage: String? = null
        var bannerImageSmall: String? = null
        var shortDescription: String? = null
        var description: String? = null
        var featured: Boolean? = null
        var challengeContents: GetActiveChallengeDetailQuery.ChallengeContents? = null
        var recommendedChallenges: List<GetActiveChallengeDetailQuery.Challenge>? = null
        var recommendedPrograms: List<GetActiveChallengeDetailQuery.Program>? = null
        var recommendedMiniChallenges: List<GetActiveChallengeDetailQuery.ChallengeCategory>? = null
        var totalHealthyCoins: String? = null
        var challengeDaysText: String? = null
        var challengeDaysDefault: Int? = null
        var premium: Boolean? = null
        var videos: List<GetActiveChallengeDetailQuery.Video>? = null
        var isFavorited: Boolean? = null
        var benefits: List<GetActiveChallengeDetailQuery.Benefit>? = null
        var extraInformationsTitle: String? = null
        var extraInformations: List<Any>? = null
        var faqs: List<Any>? = null
        var tasks: List<Any>? = null
        var taskGroups: List<Any>? = null
        var goals: List<GetActiveChallengeDetailQuery.InitialGoal>? = null
        var userInputs: List<GetActiveChallengeDetailQuery.UserInput>? = null
        var abandonmentPage: GetActiveChallengeDetailQuery.AbandonmentPage? = null
        var communityBoard: GetActiveChallengeDetailQuery.CommunityBoard? = null
        // Reading stops at the first index outside 0 to 27. A field that never arrives stays null,
        // and one that arrives twice keeps the later value.
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.a.a(reader, customScalarAdapters)
                2 -> en_name = d_2.i.a(reader, customScalarAdapters)
                3 -> bannerImage = d_2.i.a(reader, customScalarAdapters)
                4 -> bannerImageSmall = d_2.i.a(reader, customScalarAdapters)
                5 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
                6 -> description = d_2.i.a(reader, customScalarAdapters)
                7 -> featured = d_2.l.a(reader, customScalarAdapters)
                // Each nested field must use the same adapter chain here and in b(). Changing one
                // side alone makes the written output differ from what a() reads.
                8 -> challengeContents = d_2.b(d_2.d(RecipesAdapter)).a(reader, customScalarAdapters)
                9 -> recommendedChallenges = d_2.b(d_2.a(d_2.b(d_2.d(ChallengeAdapter2)))).a(reader, customScalarAdapters)
                10 -> recommendedPrograms = d_2.b(d_2.a(d_2.b(d_2.d(ProgramAdapter2)))).a(reader, customScalarAdapters)
                11 -> recommendedMiniChallenges = d_2.b(d_2.a(d_2.b(d_2.d(ChallengeCategoryAdapter)))).a(reader, customScalarAdapters)
                12 -> totalHealthyCoins = d_2.i.a(reader, customScalarAdapters)
                13 -> challengeDaysText = d_2.i.a(reader, customScalarAdapters)
                // challengeDaysDefault is the only Int here. totalHealthyCoins and
                // challengeDaysText are read as strings, so numeric use needs parsing.
                14 -> challengeDaysDefault = d_2.k.a(reader, customScalarAdapters)
                15 -> premium = d_2.l.a(reader, customScalarAdapters)
                16 -> videos = d_2.b(d_2.a(d_2.b(d_2.d(MediaItemAdapter2)))).a(reader, customScalarAdapters)
                17 -> isFavorited = d_2.l.a(reader, customScalarAdapters)
                18 -> benefits = d_2.b(d_2.a(d_2.b(d_2.d(CategoryAdapter9)))).a(reader, customScalarAdapters)
                19 -> extraInformationsTitle = d_2.i.a(reader, customScalarAdapters)
                // extraInformations, faqs, tasks and taskGroups come back as List<Any>, not as
                // generated classes, so code that uses them has to check each element's type
                // itself.
                20 -> extraInformations = d_2.b(d_2.a(d_2.m)).a(reader, customScalarAdapters)
                21 -> faqs = d_2.b(d_2.a(d_2.m)).a(reader, customScalarAdapters)
                22 -> tasks = d_2.b(d_2.a(d_2.m)).a(reader, customScalarAdapters)
                23 -> taskGroups = d_2.b(d_2.a(d_2.m)).a(reader, customScalarAdapters)
                24 -> goals = d_2.b(d_2.a(d_2.b(d_2.d(NamedItemAdapter2)))).a(reader, customScalarAdapters)
                25 -> userInputs = d_2.b(d_2.a(d_2.b(d_2.d(IdWrapperAdapter)))).a(reader, customScalarAdapters)
                26 -> abandonmentPage = d_2.b(d_2.d(TitleAnswersAdapter)).a(reader, customScalarAdapters)
                27 -> communityBoard = d_2.b(d_2.d(NamedImageItemAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only id and name are forced with !!, so a response missing either throws
        // NullPointerException here, while every other field may be null. The arguments are
        // positional and must stay in ChallengeDetail's parameter order.
        return GetActiveChallengeDetailQuery.ChallengeDetail(id!!, name!!, en_name, bannerImage, bannerImageSmall, shortDescription, description, featured, challengeContents, recommendedChallenges, recommendedPrograms, recommendedMiniChallenges, totalHealthyCoins, challengeDaysText, challengeDaysDefault, premium, videos, isFavorited, benefits, extraInformationsTitle, extraInformations, faqs, tasks, taskGroups, goals, userInputs, abandonmentPage, communityBoard)
    }


    /**
     * Writes all 28 keys, nullable ones included, in RESPONSE_NAMES order. Each uses the same
     * adapter as its branch in a().
     */
    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetActiveChallengeDetailQuery.ChallengeDetail) {
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.a.b(writer, customScalarAdapters, value.name)
        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.en_name)
        writer.q("bannerImage")
        d_2.i.b(writer, customScalarAdapters, value.bannerImage)
        writer.q("bannerImageSmall")
        d_2.i.b(writer, customScalarAdapters, value.bannerImageSmall)
        writer.q("shortDescription")
        d_2.i.b(writer, customScalarAdapters, value.shortDescription)
        writer.q("description")
        d_2.i.b(writer, customScalarAdapters, value.description)
        writer.q("featured")
        d_2.l.b(writer, customScalarAdapters, value.featured)
        writer.q("challengeContents")
        d_2.b(d_2.d(RecipesAdapter)).b(writer, customScalarAdapters, value.challengeContents)
        writer.q("recommendedChallenges")
        d_2.b(d_2.a(d_2.b(d_2.d(ChallengeAdapter2)))).b(writer, customScalarAdapters, value.recommendedChallenges)
        writer.q("recommendedPrograms")
        d_2.b(d_2.a(d_2.b(d_2.d(ProgramAdapter2)))).b(writer, customScalarAdapters, value.recommendedPrograms)
        writer.q("recommendedMiniChallenges")
        d_2.b(d_2.a(d_2.b(d_2.d(ChallengeCategoryAdapter)))).b(writer, customScalarAdapters, value.recommendedMiniChallenges)
        writer.q("totalHealthyCoins")
        d_2.i.b(writer, customScalarAdapters, value.totalHealthyCoins)
        writer.q("challengeDaysText")
        d_2.i.b(writer, customScalarAdapters, value.challengeDaysText)
        writer.q("challengeDaysDefault")
        d_2.k.b(writer, customScalarAdapters, value.challengeDaysDefault)
        writer.q("premium")
        d_2.l.b(writer, customScalarAdapters, value.premium)
        writer.q("videos")
        d_2.b(d_2.a(d_2.b(d_2.d(MediaItemAdapter2)))).b(writer, customScalarAdapters, value.videos)
        writer.q("isFavorited")
        d_2.l.b(writer, customScalarAdapters, value.isFavorited)
        writer.q("benefits")
        d_2.b(d_2.a(d_2.b(d_2.d(CategoryAdapter9)))).b(writer, customScalarAdapters, value.benefits)
        writer.q("extraInformationsTitle")
        d_2.i.b(writer, customScalarAdapters, value.extraInformationsTitle)
        writer.q("extraInformations")
        d_2.b(d_2.a(d_2.m)).b(writer, customScalarAdapters, value.extraInformations)
        writer.q("faqs")
        d_2.b(d_2.a(d_2.m)).b(writer, customScalarAdapters, value.faqs)
        writer.q("tasks")
        d_2.b(d_2.a(d_2.m)).b(writer, customScalarAdapters, value.tasks)
        writer.q("taskGroups")
        d_2.b(d_2.a(d_2.m)).b(writer, customScalarAdapters, value.taskGroups)
        writer.q("goals")
        d_2.b(d_2.a(d_2.b(d_2.d(NamedItemAdapter2)))).b(writer, customScalarAdapters, value.goals)
        writer.q("userInputs")
        d_2.b(d_2.a(d_2.b(d_2.d(IdWrapperAdapter)))).b(writer, customScalarAdapters, value.userInputs)
        writer.q("abandonmentPage")
        d_2.b(d_2.d(TitleAnswersAdapter)).b(writer, customScalarAdapters, value.abandonmentPage)
        writer.q("communityBoard")
        d_2.b(d_2.d(NamedImageItemAdapter)).b(writer, customScalarAdapters, value.communityBoard)
    }

}
