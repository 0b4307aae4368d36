/*
 * Connects recipe screens to a GraphQL backend and a Room cache. List, search and type queries go
 * straight to the network through executeQuery and return Result values, and recipe lists are
 * paged through a Pager backed by ApiPagingSource. For a recipe's detail, loadRecipeDetails
 * fetches the remote recipe, writes it into four tables, and returns a Flow that reads the recipe
 * back from the database. The UI therefore always reads detail from the cache, which still emits
 * when the network fetch fails. The aliases at the end forward the screen-facing names to the
 * methods above.
 */
package app.paging2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.challenge4.GoalContent
import app.extensions.isTrue
import app.extensions.orEmpty
import app.goal.Goal
import app.graphql.GetMealTypeListQuery
import app.graphql.GetRecipeContentsQuery
import app.graphql.GetRecipeListQuery
import app.graphql.GetRecipeTypeListQuery
import app.graphql.GetRecipeTypeQuery
import app.graphql.GetRecipesDetailQuery
import app.graphql.GetSuggestedRecipesQuery
import app.graphql.SetFavoriteRecipeMutation
import app.mapper.toRecipe
import app.mapper.toRecipes
import app.model.RecipeFilter
import app.network.GraphqlClient
import app.recipe.ContentItem
import app.recipe.Recipe
import app.recipe.RecipeDetail
import app.recipe.RecipeStep
import app.recipe.model.IngradientEntity
import app.recipe.model.RecipeEntity
import app.recipe.model.RecipeStepEntity
import app.recipe.model.RecipeVideoCrossRef
import app.recipe.model.RecipeWithStepsAndIngradient
import app.recipe.model.VideoEntity
import app.recipe2.NoteStore
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.domain.model.Video
import com.norvolio.wannawell.model.RecipeType
import data.repository2.SafeWebRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.apollographql.apollo3.api.Optional

/**
 * Concrete [RecipeRepository].
 *
 * It wires together:
 *  - the remote GraphQL client ([SafeWebRepository] + [GraphqlClient])
 *  - the Room database used as a local cache
 *  - a paging [Pager] that streams recipe pages to the UI
 */
class RecipeRepositoryImpl constructor(
    private val webService: GraphqlClient,
    private val wannawellDatabase: WannawellDatabase,
    private val applicationScope: CoroutineScope,
) : RecipeRepository, SafeWebRepository(webService) {

    /**
     * Fire-and-forget: the write runs in applicationScope, so it outlives the caller's scope.
     * runCatching swallows any database error, so the caller never sees a failure.
     */
    override fun clearCachedRecipe(id: String) {
        applicationScope.launch {
            runCatching { wannawellDatabase.recipeStepDao.setCached(id, cached = false) }
        }
    }

    /**
     * Sends the favourite mutation with only the id, and writes value to the local flag only if
     * that mutation succeeds. A failed mutation comes back as a failed Result and leaves the cache
     * untouched.
     */
    override suspend fun setFavourite(id: String, value: Boolean): Result<Unit> =
        fetchVideoSession(id).map {
            wannawellDatabase.recipeDao.setFlag(id, value)
        }

    /**
     * Null list entries are dropped. A null list becomes an empty list, so success never carries
     * null.
     */
    override suspend fun fetchCategories() =
        executeQuery(GetRecipeListQuery()).map { response ->
            response.getRecipeList?.filterNotNull()?.map { recipe -> recipe.toRecipe() }.orEmpty()
        }

    /**
     * Database errors are returned as a failed Result instead of being thrown.
     */
    override suspend fun updateLocalState(id: String, value: Boolean) =
        runCatching { wannawellDatabase.recipeStepDao.updateDone(id, value) }

    /**
     * A null getRecipeType still yields a RecipeType carrying the requested id and null name,
     * image and description fields.
     */
    override suspend fun fetchRecipeType(id: String) =
        executeQuery(GetRecipeTypeQuery(id)).map { response ->
            response.getRecipeType.let { recipe ->
                RecipeType(id, recipe?.name, recipe?.en_name, recipe?.image, recipe?.description)
            }
        }

    /**
     * A null newestFirst counts as false.
     */
    override suspend fun createPager(
        mealTypeIds: List<String>?,
        query: String,
        newestFirst: Boolean?,
        recipeTypeIds: List<String?>?,
        calorieRange: IntRange?,
    ) =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                ApiPagingSource(
                    webService,
                    recipeTypeIds?.filterNotNull(),
                    query,
                    calorieRange,
                    mealTypeIds,
                    newestFirst.isTrue(),
                )
            },
        ).flow

    /**
     * Pulls fresh data before returning the cache flow. The cached steps are read before
     * persistRecipes rewrites them, so their done flags survive. When the fetch fails, fetchRecipe
     * returns null, nothing is written, and the flow serves whatever is already cached under the
     * requested id.
     */
    override suspend fun loadRecipeDetails(id: String): Flow<RecipeDetail?> {
        val remote = fetchRecipe(id)
        val recipeId = remote?.id ?: id
        if (remote != null) persistRecipes(recipe = remote, cachedSteps = loadCachedList(recipeId))
        return wrapRecipeFlow(wannawellDatabase.recipeDao, recipeId)
    }

    /** Queries the recipes matching [recipeTypeIds] and maps them to (type, videos) pairs. */
    override suspend fun searchRecipes(
        recipeTypeIds: List<String?>?,
        calorieRange: IntRange?,
        query: String,
    ): Result<List<GoalContent<Recipe>>> {
        // Empty or missing inputs become absent Optionals, so the server applies no filter for
        // them. For example, query "" with calorieRange 200..600 sends no query, minCalories 200
        // and maxCalories 600.
        val filter = RecipeFilter(
            query = Optional.presentIfNotNull(query.takeIf { it.isNotEmpty() }),
            recipeTypeIds = Optional.presentIfNotNull(recipeTypeIds?.takeIf { it.isNotEmpty() }),
            minCalories = Optional.presentIfNotNull(calorieRange?.first),
            maxCalories = Optional.presentIfNotNull(calorieRange?.last),
        )
        // Content nodes without a recipeType are dropped entirely, along with their recipes.
        return executeQuery(GetRecipeContentsQuery(filter)).map { response ->
            response.recipeContents?.map { content ->
                content?.recipeType?.let { type ->
                    GoalContent(type.toRecipeModel(), content.mapVideos())
                }
            }.orEmpty().filterNotNull()
        }
    }

    /**
     * Returns the raw query response without mapping it to domain models.
     */
    override suspend fun fetchPopular() = executeQuery(GetMealTypeListQuery())

    /**
     * The first map pulls out the suggested list and the second converts it with toRecipes. A
     * failed query skips both maps.
     */
    override suspend fun fetchLatest() =
        executeQuery(GetSuggestedRecipesQuery())
            .map { response -> response.suggestedRecipes }
            .map { recipes -> recipes.toRecipes() }

    /**
     * Like fetchPopular, this returns the unmapped response.
     */
    override suspend fun fetchStatistics() = executeQuery(GetRecipeTypeListQuery())

    // region Internals

    private suspend fun fetchRecipe(id: String) =
        executeQuery(GetRecipesDetailQuery(id)).getOrNull()?.getRecipe

    /** The steps currently cached for [id] (or an empty list when nothing is cached yet). */
    private suspend fun loadCachedList(id: String) =
        wannawellDatabase.recipeStepDao.getByRecipeId(id).orEmpty()

    /**
     * Adapts the cache's entity flow into RecipeDetail emissions through RecipeFlow.
     */
    private fun wrapRecipeFlow(
        recipeDao: NoteStore,
        recipeId: String,
    ): Flow<RecipeDetail?> =
        RecipeFlow(recipeDao.searchByBody(recipeId))

    /**
     * Each save method upserts one part of the recipe under the same id. The method that stores
     * steps depends on cachedSteps having been read before this call.
     */
    private suspend fun persistRecipes(
        recipe: GetRecipesDetailQuery.GetRecipe?,
        cachedSteps: List<RecipeStepEntity>,
    ) {
        // A recipe without an id is stored under an empty-string id.
        val id = recipe?.id.orEmpty()
        saveRecipeInfo(recipe, id)
        saveIngredients(recipe, cachedSteps, id)
        saveVideos(recipe, id)
        saveSteps(recipe, id)
    }

    /**
     * timestamp records the save time in epoch milliseconds. A null isFavorited is stored as
     * false.
     */
    private suspend fun saveRecipeInfo(
        recipe: GetRecipesDetailQuery.GetRecipe?,
        id: String,
    ) {
        wannawellDatabase.recipeDao.insert(
            RecipeEntity(
                id = id,
                isFavorited = recipe?.isFavorited.isTrue(),
                imageUrl = recipe?.image.orEmpty(),
                title = recipe?.name.orEmpty(),
                titleEn = recipe?.en_name.orEmpty(),
                description = recipe?.description.orEmpty(),
                tips = recipe?.tips.orEmpty(),
                servings = recipe?.servings.orEmpty(),
                time = recipe?.time.orEmpty(),
                timestamp = Date().time,
            ),
        )
    }

    /** Persists the recipe steps, keeping the "done" flag of already cached steps. */
    private suspend fun saveIngredients(
        recipe: GetRecipesDetailQuery.GetRecipe?,
        cachedSteps: List<RecipeStepEntity>,
        recipeId: String,
    ) {
        // Each incoming step takes its done flag from the cached step with the same id. For
        // example, cached s1 done=true and incoming s1, s2 give s1 true and s2 false.
        val entities = recipe?.steps?.filterNotNull()?.map { step ->
            RecipeStepEntity(
                id = step.id.orEmpty(),
                recipeId = recipeId,
                name = step.name.orEmpty(),
                description = step.description.orEmpty(),
                isDone = cachedSteps.find { it.id == step.id.orEmpty() }?.isDone ?: false,
            )
        }.orEmpty()
        wannawellDatabase.recipeStepDao.insertAll(entities)
    }

    /**
     * Stores the recipe's ingredients (not its videos) in the ingredient table, skipping null
     * entries.
     */
    private suspend fun saveVideos(
        recipe: GetRecipesDetailQuery.GetRecipe?,
        recipeId: String,
    ) {
        val entities = recipe?.ingredients?.filterNotNull()?.map { ingredient ->
            IngradientEntity(
                id = ingredient.id.orEmpty(),
                recipeId = recipeId,
                name = ingredient.name.orEmpty(),
                description = ingredient.description.orEmpty(),
            )
        }.orEmpty()
        wannawellDatabase.ingredientDao.insertAll(entities)
    }

    /**
     * Stores the recipe's videos, then the recipe-to-video links.
     */
    private suspend fun saveSteps(
        recipe: GetRecipesDetailQuery.GetRecipe?,
        recipeId: String,
    ) {
        val videos = recipe?.videos?.filterNotNull()?.map { video ->
            VideoEntity(
                url = video.url.orEmpty(),
                title = video.title.orEmpty(),
                description = video.description.orEmpty(),
                thumbnail = video.thumbnail.orEmpty(),
            )
        }.orEmpty()
        // Video rows are inserted before the cross-references that name them by url.
        wannawellDatabase.recipeVideoDao.insertAll(videos)
        // Built from the same non-null video list, so each stored video gets exactly one link to
        // recipeId.
        val crossRefs = recipe?.videos?.filterNotNull()?.map { video ->
            RecipeVideoCrossRef(recipeId = recipeId, videoUrl = video.url.orEmpty())
        }.orEmpty()
        wannawellDatabase.recipeVideoCrossRefDao.insertAll(crossRefs)
    }

    /**
     * Public because setFavourite chains on it. It returns the mutation's Result unchanged.
     */
    suspend fun fetchVideoSession(id: String) =
        executeMutation(SetFavoriteRecipeMutation(id))

    /** Builds the lightweight header model from a raw GraphQL recipe-type node. */
    private fun GetRecipeContentsQuery.RecipeType2.toRecipeModel(): Goal =
        Goal(id.orEmpty(), name.orEmpty(), enName.orEmpty())

    /** Collects all video recipes exposed by a content node. */
    private fun GetRecipeContentsQuery.GetRecipeContent?.mapVideos(): List<Recipe> =
        this?.recipes?.filterNotNull()?.map { recipe -> recipe.toRecipe() }.orEmpty()

    /**
     * A cold flow: each collect starts a new collection of source and maps every emission as it
     * arrives. Nothing is buffered or shared between collectors.
     */
    class RecipeFlow(
        private val source: Flow<RecipeWithStepsAndIngradient?>,
    ) : Flow<RecipeDetail?> {

        // Collection suspends until source completes, so a database-backed source keeps emitting
        // on every table change.
        override suspend fun collect(collector: FlowCollector<RecipeDetail?>) {
            source.collect(RecipeFlowCollector(collector))
        }

        // Converts each cached recipe-with-children row into a RecipeDetail before handing it
        // downstream.
        class RecipeFlowCollector(
            private val collector: FlowCollector<RecipeDetail?>,
        ) : FlowCollector<RecipeWithStepsAndIngradient?> {

            /**
             * A null value, meaning no cached row for the id, is forwarded as null rather than
             * skipped, so the UI can tell "not cached" from "no emission".
             */
            override suspend fun emit(value: RecipeWithStepsAndIngradient?) {
                collector.emit(
                    value?.let { source ->
                        val recipe = source.recipe
                        // Ingredients and steps keep the order the cache returns them in. A null
                        // recipeVideos becomes an empty video list.
                        RecipeDetail(
                            id = recipe.id,
                            isFavorited = recipe.isFavorited,
                            imageUrl = recipe.imageUrl.orEmpty(),
                            name = recipe.title.orEmpty(),
                            nameEn = recipe.titleEn.orEmpty(),
                            description = recipe.description.orEmpty(),
                            tips = recipe.tips.orEmpty(),
                            servings = recipe.servings.orEmpty(),
                            time = recipe.time.orEmpty(),
                            ingradients = source.ingradient.map { ingradient ->
                                ContentItem(
                                    id = ingradient.id,
                                    name = ingradient.name.orEmpty(),
                                    description = ingradient.description.orEmpty(),
                                )
                            },
                            recipeSteps = source.recipeStep.map { step ->
                                RecipeStep(
                                    id = step.id,
                                    name = step.name.orEmpty(),
                                    description = step.description.orEmpty(),
                                    isDone = step.isDone,
                                )
                            },
                            videos = source.recipeVideos.orEmpty().map { video ->
                                Video(
                                    url = video.url,
                                    title = video.title,
                                    description = video.description,
                                    thumbnail = video.thumbnail,
                                )
                            },
                        )
                    },
                )
            }
        }
    }

    // endregion

    // region The repository's members under the names the screens call

    override fun releaseRecipe(id: String) = clearCachedRecipe(id)

    /**
     * Forwards to setFavourite, so this sends the favourite mutation and sets the local flag.
     */
    override suspend fun updateRecipeCompletion(id: String, value: Boolean) = setFavourite(id, value)

    /**
     * Forwards to fetchCategories, which runs the recipe list query.
     */
    override suspend fun fetchFavorites() = fetchCategories()

    /**
     * Writes the done flag of one recipe step in the cache only.
     */
    override suspend fun updateStepCompletion(id: String, value: Boolean) = updateLocalState(id, value)

    /**
     * A null id is sent as an empty string.
     */
    override suspend fun getRecipeDetail(id: String?) = fetchRecipeType(id.orEmpty())

    /**
     * Same detail flow as loadRecipeDetails, including the network refresh done before the flow is
     * returned.
     */
    override suspend fun recipeFlow(id: String) = loadRecipeDetails(id)

    /**
     * Returns the meal type list query response.
     */
    override suspend fun getRecipeMealTypes() = fetchPopular()

    /**
     * Returns the recipe type list query response.
     */
    override suspend fun getRecipeTypes() = fetchStatistics()

    /**
     * Returns the suggested recipes, mapped.
     */
    override suspend fun fetchRecipes() = fetchLatest()

    /**
     * Pages a single recipe type with no meal-type or calorie filter and newestFirst false. A null
     * query is sent as an empty string.
     */
    override suspend fun getRecipes(recipeTypeId: String, query: String?) =
        createPager(mealTypeIds = null, query = query.orEmpty(), newestFirst = false, recipeTypeIds = listOf(recipeTypeId), calorieRange = null)

    // endregion
}
