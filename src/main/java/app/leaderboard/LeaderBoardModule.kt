package app.leaderboard

import androidx.paging.PagingSource
import app.network.GraphqlClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import leaderboard.LeaderBoardUiModel
import repository.LeaderBoardRepository

/** The leaderboard repository and the paging sources of its two tabs. */
@Module
@InstallIn(SingletonComponent::class)
object LeaderBoardModule {

    @Provides
    @Singleton
    fun provideFlowSource(client: GraphqlClient): FlowSource = LeaderBoardRepositoryImpl(client)

    @Provides
    fun provideLeaderBoardRepository(source: FlowSource): LeaderBoardRepository = source

    /** A fresh source for every refresh, since an invalidated PagingSource cannot be reused. */
    @Provides
    @Named("general")
    fun provideGeneralPagingSource(source: FlowSource): PagingSource<Int, LeaderBoardUiModel> =
        LeaderBoardEndPagingSource(source)

    @Provides
    @Named("corporate")
    fun provideCorporatePagingSource(source: FlowSource): PagingSource<Int, LeaderBoardUiModel> =
        LeaderBoardPagingSource(source)
}
