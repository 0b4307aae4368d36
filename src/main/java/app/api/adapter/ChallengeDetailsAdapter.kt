/*
 * Converts the JSON object holding a challenge's full record to and from Tasks2, whose nested
 * classes it imports. fromJson reads the fields one at a time into nullable locals and builds
 * Tasks2 only after the loop ends. toJson writes all 45 fields back under fixed names and in a
 * fixed order. Scalars go through the library's nullable string, boolean and int adapters, while
 * nested objects and lists go to other adapters in this package wrapped with obj(), list() and
 * nullable(). Neither method opens or closes the surrounding object, so a caller must wrap this
 * adapter the same way.
 */
package app.api.adapter

import app.adapter.DirectionAdapter
import app.adapter.ItemStringAdapter
import app.adapter.RegionStringAdapter
import app.model.ChallengeProgressionStatus
import app.api.adapter.Tasks2.Directive
import app.api.adapter.Tasks2.Article
import app.api.adapter.Tasks2.RecipeType
import app.api.adapter.Tasks2.TimeFrameType
import app.api.adapter.Tasks2.BasePhase
import app.api.adapter.Tasks2.BeginningPhase
import app.model.TimeFrameCycleType
import app.model.TimelineGroup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A stateless singleton: RESPONSE_NAMES is its only field and never changes, so one instance
 * serves every call.
 */
public object ChallengeDetailsAdapter: Adapter<Tasks2> {
    // Field names in the order of the indices returned by selectName
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "description", "hasMandatoryTask", "isMandatory", "timelineGroup", "shortDescription", "image", "currentStep", "trackerUpperLimit", "startButtonTitle", "stopButtonTitle", "beginningTimeframeTitle", "beginningTimeframeDuration", "beginningTimeframeStartTime", "baseTimeframeTitle", "baseTimeframeDuration", "baseTimeframeStartTime", "healthyCoin", "counterCanBePaused", "counterCanStartWithUser", "premium", "video", "videoBanner", "videoDescription", "directives", "article", "recipe", "recipeType", "timeFrameType", "timeFrameCycleType", "type", "basePhases", "beginningPhases", "baseCountdownType", "beginningCountdownType", "isTimelined", "timelineType", "goalPriorities", "status", "challenge", "valsaRio", "program", "tlcProducts")

    /**
     * Expects the reader to be inside an object that is already open. Fields may arrive in any
     * order because each is matched by name. A key the JSON leaves out keeps its null default, and
     * a key that appears twice ends with the later value. For example, a payload holding only
     * {"id":"7","premium":true} gives a Tasks2 with id "7", premium true and every other property
     * null. customScalarAdapters is passed unchanged to every nested adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tasks2 {
        // There is one nullable local for each entry of RESPONSE_NAMES. Null covers both a missing
        // key and an explicit JSON null, and the two cannot be told apart once reading is done.
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var description: String? = null
        var hasMandatoryTask: Boolean? = null
        var isMandatory: Boolean? = null
        var timelineGroup: TimelineGroup? = null
        var shortDescription: String? = null
        var image: String? = null
        var currentStep: Int? = null
        var trackerUpperLimit: Int? = null
        var startButtonTitle: String? = null
        var stopButtonTitle: String? = null
        var beginningTimeframeTitle: String? = null
        var beginningTimeframeDuration: String? = null
        var beginningTimeframeStartTime: String? = null
        var baseTimeframeTitle: String? = null
        var baseTimeframeDuration: String? = null
        var baseTimeframeStartTime: String? = null
        var healthyCoin: String? = null
        var counterCanBePaused: Boolean? = null
        var counterCanStartWithUser: Boolean? = null
        var premium: Boolean? = null
        var video: String? = null
        var videoBanner: String? = null
        var videoDescription: String? = null
        var directives: List<Directive>? = null
        var article: Article? = null
        var recipe: Tasks2.Recipe? = null
        var recipeType: RecipeType? = null
        var timeFrameType: TimeFrameType? = null
        var timeFrameCycleType: TimeFrameCycleType? = null
        var type: Tasks2.Type? = null
        var basePhases: List<BasePhase>? = null
        var beginningPhases: List<BeginningPhase>? = null
        var baseCountdownType: Tasks2.BaseCountdownType? = null
        var beginningCountdownType: Tasks2.BeginningCountdownType? = null
        var isTimelined: Boolean? = null
        var timelineType: Tasks2.TimelineType? = null
        var goalPriorities: List<Tasks2.GoalPriority>? = null
        var status: ChallengeProgressionStatus? = null
        var challenge: Tasks2.Challenge? = null
        var valsaRio: Tasks2.ValsaRio? = null
        var program: Tasks2.Program? = null
        var tlcProducts: List<Tasks2.TlcProduct>? = null
        // Each pass consumes one name and its value. The loop ends only through the break in the
        // else branch.
        while (true) {
            // selectName gives the position of the next field name within RESPONSE_NAMES, so each
            // branch number must equal that name's index. For example, "timelineGroup" sits at
            // index 6 and is read by branch 6. Inserting or reordering a name without renumbering
            // the branches would store values in the wrong locals. Any result outside 0 to 44,
            // such as the end of the object, takes the else branch and stops the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter returns null for a JSON null and the string otherwise. The
                // boolean and int adapters below follow the same pattern.
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The JSON key "en_name" lands in the local enName, which is later passed to the
                // constructor parameter en_name.
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> hasMandatoryTask = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> isMandatory = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // RegionStringAdapter, ItemStringAdapter and DirectionAdapter are applied without
                // obj(), so no object is opened around them. nullable() turns a JSON null into
                // null without calling them.
                6 -> timelineGroup = RegionStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                7 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> currentStep = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> trackerUpperLimit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> startButtonTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> stopButtonTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> beginningTimeframeTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> beginningTimeframeDuration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> beginningTimeframeStartTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> baseTimeframeTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                17 -> baseTimeframeDuration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                18 -> baseTimeframeStartTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                19 -> healthyCoin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                20 -> counterCanBePaused = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                21 -> counterCanStartWithUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                22 -> premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                23 -> video = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                24 -> videoBanner = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                25 -> videoDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The chain reads from the outside in. nullable() turns a JSON null into a null
                // list, list() reads the array, and obj() opens and closes each element's object
                // around Directive2Adapter. The list itself may be null, but its elements are
                // typed non-null.
                26 -> directives = Directive2Adapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // A single nested object uses obj().nullable(). A JSON null gives null; otherwise
                // the named adapter reads the fields inside the object that obj() opens.
                27 -> article = RecipeSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                28 -> recipe = TopicFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                29 -> recipeType = ItemFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                30 -> timeFrameType = IdNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Like timelineGroup, timeFrameCycleType is read without obj(), unlike its
                // neighbours, which are all wrapped objects.
                31 -> timeFrameCycleType = ItemStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                32 -> type = NamedRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // basePhases and beginningPhases have different element adapters. Swapping them
                // would fail to compile, because each local is typed to its own Tasks2 nested
                // class.
                33 -> basePhases = StartsAfterItemAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                34 -> beginningPhases = NameStartsAfterAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // The two countdown types also use separate adapters, IdNameAdapter2 and
                // IdNamePairAdapter, each matching its own declared type.
                35 -> baseCountdownType = IdNameAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                36 -> beginningCountdownType = IdNamePairAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                37 -> isTimelined = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                38 -> timelineType = IdNameRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                39 -> goalPriorities = GoalPriorityAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // status is read through DirectionAdapter into a ChallengeProgressionStatus, with
                // no object opened around it.
                40 -> status = DirectionAdapter.nullable().fromJson(reader, customScalarAdapters)
                41 -> challenge = BannerItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                42 -> valsaRio = ValsaRioAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                43 -> program = ProgramAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                44 -> tlcProducts = ExternalLinkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Builds the result only after the whole object has been read. No field is required, so an
        // empty object produces a Tasks2 whose properties are all null.
        return Tasks2(id = id, name = name, en_name = enName, description = description, hasMandatoryTask = hasMandatoryTask, isMandatory = isMandatory, timelineGroup = timelineGroup, shortDescription = shortDescription, image = image, currentStep = currentStep, trackerUpperLimit = trackerUpperLimit, startButtonTitle = startButtonTitle, stopButtonTitle = stopButtonTitle, beginningTimeframeTitle = beginningTimeframeTitle, beginningTimeframeDuration = beginningTimeframeDuration, beginningTimeframeStartTime = beginningTimeframeStartTime, baseTimeframeTitle = baseTimeframeTitle, baseTimeframeDuration = baseTimeframeDuration, baseTimeframeStartTime = baseTimeframeStartTime, healthyCoin = healthyCoin, counterCanBePaused = counterCanBePaused, counterCanStartWithUser = counterCanStartWithUser, premium = premium, video = video, videoBanner = videoBanner, videoDescription = videoDescription, directives = directives, article = article, recipe = recipe, recipeType = recipeType, timeFrameType = timeFrameType, timeFrameCycleType = timeFrameCycleType, type = type, basePhases = basePhases, beginningPhases = beginningPhases, baseCountdownType = baseCountdownType, beginningCountdownType = beginningCountdownType, isTimelined = isTimelined, timelineType = timelineType, goalPriorities = goalPriorities, status = status, challenge = challenge, valsaRio = valsaRio, program = program, tlcProducts = tlcProducts)
    }

    /**
     * Writes names and values only, not the braces, so the writer must already be inside an
     * object. Fields are written in RESPONSE_NAMES order, and null properties are written as
     * explicit JSON nulls rather than left out. A value read by fromJson and written back
     * therefore contains all 45 keys even if the input had fewer. Each field here must use the
     * same adapter chain as its branch in fromJson, or the output could not be read back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tasks2) {
        // Each writer.name must be followed by exactly one value write before the next name. That
        // is why names and adapter calls come in strict pairs.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        // Uses the same key "en_name" that fromJson reads, taking the value from the property
        // en_name.
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("hasMandatoryTask")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasMandatoryTask)
        writer.name("isMandatory")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMandatory)
        writer.name("timelineGroup")
        // nullable() writes a JSON null itself and calls RegionStringAdapter only for a non-null
        // timelineGroup.
        RegionStringAdapter.nullable().toJson(writer, customScalarAdapters, value.timelineGroup)
        writer.name("shortDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("currentStep")
        // Ints are written as JSON numbers, or as null when currentStep or trackerUpperLimit is
        // unset.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.currentStep)
        writer.name("trackerUpperLimit")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackerUpperLimit)
        writer.name("startButtonTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startButtonTitle)
        writer.name("stopButtonTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stopButtonTitle)
        writer.name("beginningTimeframeTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.beginningTimeframeTitle)
        writer.name("beginningTimeframeDuration")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.beginningTimeframeDuration)
        writer.name("beginningTimeframeStartTime")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.beginningTimeframeStartTime)
        writer.name("baseTimeframeTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.baseTimeframeTitle)
        writer.name("baseTimeframeDuration")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.baseTimeframeDuration)
        writer.name("baseTimeframeStartTime")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.baseTimeframeStartTime)
        writer.name("healthyCoin")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.healthyCoin)
        writer.name("counterCanBePaused")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.counterCanBePaused)
        writer.name("counterCanStartWithUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.counterCanStartWithUser)
        writer.name("premium")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)
        writer.name("video")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.video)
        writer.name("videoBanner")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoBanner)
        writer.name("videoDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoDescription)
        writer.name("directives")
        // For a non-null list, list() writes the array and obj() writes the braces around each
        // element before Directive2Adapter fills in its fields.
        Directive2Adapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.directives)
        writer.name("article")
        // Single nested objects are written with their braces by obj(), or as a bare null when the
        // property is null.
        RecipeSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.article)
        writer.name("recipe")
        TopicFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recipe)
        writer.name("recipeType")
        ItemFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recipeType)
        writer.name("timeFrameType")
        IdNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.timeFrameType)
        writer.name("timeFrameCycleType")
        ItemStringAdapter.nullable().toJson(writer, customScalarAdapters, value.timeFrameCycleType)
        writer.name("type")
        NamedRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.type)
        writer.name("basePhases")
        StartsAfterItemAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.basePhases)
        writer.name("beginningPhases")
        NameStartsAfterAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.beginningPhases)
        writer.name("baseCountdownType")
        IdNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.baseCountdownType)
        writer.name("beginningCountdownType")
        IdNamePairAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.beginningCountdownType)
        writer.name("isTimelined")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTimelined)
        writer.name("timelineType")
        IdNameRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.timelineType)
        writer.name("goalPriorities")
        GoalPriorityAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.goalPriorities)
        writer.name("status")
        // status is written with DirectionAdapter, matching its branch in fromJson, and with no
        // braces around it.
        DirectionAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("challenge")
        BannerItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.challenge)
        writer.name("valsaRio")
        ValsaRioAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.valsaRio)
        writer.name("program")
        ProgramAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.program)
        writer.name("tlcProducts")
        // tlcProducts is the last field. Adding a field takes a new RESPONSE_NAMES entry, a local,
        // a when branch with the next index, a constructor argument and a matching name-and-value
        // pair here.
        ExternalLinkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.tlcProducts)
    }
}
