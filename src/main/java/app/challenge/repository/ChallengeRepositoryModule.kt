/*
 * Wires the challenge and program data layer into the Hilt singleton graph. Two local-source
 * interfaces are bound to implementations that Dagger must already be able to obtain. The
 * companion builds the four repositories by hand with positional arguments. Each provider is
 * @Singleton, so ChallengeRepositoryImpl receives the same ValsaRioRepository, ProgramLocalSource
 * and ProgramsRepository inputs that the other repositories hold. Three different classes named
 * ChallengeRepository appear, told apart by their package.
 */
package app.challenge.repository

import app.challenge.data.ValsaRioRepository
import app.challenge.sync.ProgramsRepository
import app.challenge3.TaskMapper
import app.media.KeyValueStore
import app.network.GraphqlClient
import app.preferences.PreferencesRepository
import app.profile.ProfileViewModel2
import app.profile3.UserLocalDataSource
import app.program.ProgramLocalSource
import app.program.ProgramRepository
import challenge.store.ChallengeLocalSource
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import serial.SerialLocalSource
import serial.SerialRepository

/** Binds the challenge, mini challenge and program repositories and their local sources. */
@Module
@InstallIn(SingletonComponent::class)
abstract class ChallengeRepositoryModule {

    /**
     * The implementation is the challenge.store ChallengeRepository, not the repository interface
     * provided below.
     */
    @Binds
    abstract fun bindChallengeLocalSource(impl: challenge.store.ChallengeRepository): ChallengeLocalSource

    @Binds
    abstract fun bindSerialLocalSource(impl: SerialRepository): SerialLocalSource

    companion object {

        /**
         * There is one program store over the key-value store and preferences, shared by both
         * program-reading repositories below.
         */
        @Provides
        @Singleton
        fun provideProgramLocalSource(
            memorySource: KeyValueStore,
            userProfileInformationHandler: PreferencesRepository,
        ): ProgramLocalSource = ProgramRepository(memorySource, userProfileInformationHandler)

        /**
         * The data package's ChallengeRepository serves as ValsaRioRepository. Its constructor
         * takes arguments by position, so their order must match it.
         */
        @Provides
        @Singleton
        fun provideValsaRioRepository(
            webService: GraphqlClient,
            challengeLocalSource: ChallengeLocalSource,
            userProfileUseCase: ProfileViewModel2,
            userProfileInformationHandler: PreferencesRepository,
            taskMapper: TaskMapper,
        ): ValsaRioRepository = app.challenge.data.ChallengeRepository(
            webService, challengeLocalSource, userProfileUseCase, userProfileInformationHandler, taskMapper,
        )

        /**
         * The sync package's ChallengeRepository reads the same program and serial local sources
         * as the combined repository.
         */
        @Provides
        @Singleton
        fun provideProgramsRepository(
            webService: GraphqlClient,
            programLocalSource: ProgramLocalSource,
            serialLocalSource: SerialLocalSource,
            taskMapper: TaskMapper,
            userLocalDataSource: UserLocalDataSource,
        ): ProgramsRepository = app.challenge.sync.ChallengeRepository(
            webService, programLocalSource, serialLocalSource, taskMapper, userLocalDataSource,
        )

        /**
         * This depends on the singleton ValsaRioRepository instead of building its own, so both
         * views share one instance.
         */
        @Provides
        @Singleton
        fun provideChallengeRepository(
            webService: GraphqlClient,
            userProfileUseCase: ProfileViewModel2,
            userLocalDataSource: UserLocalDataSource,
            valsaRioRepository: ValsaRioRepository,
            challengeLocalSource: ChallengeLocalSource,
            programLocalSource: ProgramLocalSource,
            serialLocalSource: SerialLocalSource,
            taskMapper: TaskMapper,
        ): ChallengeRepository = ChallengeRepositoryImpl(
            webService, userProfileUseCase, userLocalDataSource, valsaRioRepository,
            challengeLocalSource, programLocalSource, serialLocalSource, taskMapper,
        )
    }
}
