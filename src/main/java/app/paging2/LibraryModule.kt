package app.paging2

import app.challenge6.ArticleRepository
import app.challenge6.ChallengeRepositoryImpl
import app.network.GraphqlClient
import app.timeline.TimelineStateResolver
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/** The library's repositories: articles from the backend, recipes from the backend and Room. */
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
        wannawellDatabase: WannawellDatabase,
        applicationScope: CoroutineScope
    ): RecipeRepository = RecipeRepositoryImpl(webService, wannawellDatabase, applicationScope)

    /** The recipe detail's step timeline rules. */
    @Provides
    fun provideTimelineStateResolver(): TimelineStateResolver = TimelineStateResolver()
}
