package data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Both methods take a Continuation, so callers must invoke them from Kotlin coroutines.
 */
public interface DataRepository {
   Object load(Continuation continuation);

   Object save(List items, Continuation continuation);
}
