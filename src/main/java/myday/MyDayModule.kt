package myday

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The My Day screen reads its days through the GraphQL repository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class MyDayModule {
    @Binds
    abstract fun bind(r: ChallengeTaskRepository): ChallengeTaskDataSource
}
