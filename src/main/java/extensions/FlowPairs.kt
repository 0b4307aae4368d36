package extensions

import app.extensions.combineLatest
import kotlinx.coroutines.flow.Flow

/** The latest values of both flows as pairs, once each has emitted. */
fun <A, B> combineLatest(first: Flow<A>, second: Flow<B>): Flow<Pair<A, B>> = first combineLatest second
