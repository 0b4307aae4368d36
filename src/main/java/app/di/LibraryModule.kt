package app.di

import app.challenge6.ArticleRepository
import app.challenge6.ChallengeRepositoryImpl
import app.network.GraphqlClient
import app.notification.EventBus
import app.paging2.RecipeRepository
import app.paging2.RecipeRepositoryImpl
import app.publish.PublishUseCase
import app.timeline.TimelineStateResolver
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Bindings of the library screens: articles from the backend, recipes from the backend and Room.
 * The playlist repository is bound in BindingsModule.
 */
@Module
@InstallIn(SingletonComponent::class)
object LibraryModule {

    @Provides
    @Singleton
    fun provideArticleRepository(webService: GraphqlClient): ArticleRepository = ChallengeRepositoryImpl(webService)

    @Provides
    @Singleton
    fun provideRecipeRepository(
        webService: GraphqlClient,
        wannawellDatabase: WannawellDatabase
    ): RecipeRepository =
        // The repository's own scope, so clearing a recipe's cache outlives the screen that asked.
        RecipeRepositoryImpl(webService, wannawellDatabase, CoroutineScope(SupervisorJob() + Dispatchers.Default))

    /** The recipe detail's step timeline rules. */
    @Provides
    fun provideTimelineStateResolver(): TimelineStateResolver = TimelineStateResolver()

    /** Marks an article read and tells the screens. */
    @Provides
    fun providePublishUseCase(repository: ArticleRepository, eventBus: EventBus): PublishUseCase =
        PublishUseCase(repository, eventBus)
}
