package app.media;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ItemStore {

    Object fetchItems(Continuation<? super List<?>> continuation);

    boolean anyMatch(Function1<Object, Boolean> predicate);

    List<?> getItems();

}
