package app.selvolia

import app.guided.SolraRexRepository
import app.guided.SolraRexRepositoryImpl
import app.network.GraphqlClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The guided programs' repository and the use case the challenge list loads them with. */
@Module
@InstallIn(SingletonComponent::class)
object SolraRexModule {

    @Provides
    fun provideSolraRexRepository(client: GraphqlClient): SolraRexRepository =
        SolraRexRepositoryImpl(client)

    @Provides
    fun provideSolraRexUseCase(
        repository: SolraRexRepository,
        priceUseCase: GetSolraRexPriceUseCase
    ): SolraRexUseCase = SolraRexUseCase(repository, priceUseCase)
}
