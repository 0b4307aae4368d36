package app.di

import app.challenge.data.ValsaRioRepository
import app.challenge.overview.ChallengeOverviewLoader
import app.challenge.repository.ChallengeRepository
import app.challenge.sync.ProgramsRepository
import app.challenge2.ProgramChallengeResolver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ChallengeModule {

    @Provides
    fun provideChallengeOverviewLoader(
        challengeRepository: ChallengeRepository,
        valsaRioRepository: ValsaRioRepository,
        getChallengeStateUseCase: ProgramChallengeResolver,
        programsRepository: ProgramsRepository,
    ): ChallengeOverviewLoader =
        ChallengeOverviewLoader(challengeRepository, valsaRioRepository, getChallengeStateUseCase, programsRepository)
}
