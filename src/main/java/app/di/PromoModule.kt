package app.di

import app.network.GraphqlClient
import app.program.repository.CorporateRepository
import app.program.repository.ProgramRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import app.network2.ProfileRepositoryImpl
import app.network2.RemoteApi
import app.profile3.UserLocalDataSource
import app.upload.S3UploadHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Bindings of the promo and corporate codes. */
@Module
@InstallIn(SingletonComponent::class)
object PromoModule {

    /** Codes are redeemed and corporations joined on the GraphQL backend. */
    @Provides
    fun provideCorporateRepository(webApi: GraphqlClient): CorporateRepository = ProgramRepositoryImpl(webApi)
}
