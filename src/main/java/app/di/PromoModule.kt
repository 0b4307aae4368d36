package app.di

import app.network.GraphqlClient
import app.program.repository.CorporateRepository
import app.program.repository.ProgramRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Bindings of the promo and corporate codes. */
@Module
@InstallIn(SingletonComponent::class)
object PromoModule {

    /** Codes are redeemed and corporations joined on the GraphQL backend. */
    @Provides
    fun provideCorporateRepository(webApi: GraphqlClient): CorporateRepository = ProgramRepositoryImpl(webApi)
}
