/*
 * Declares a media item source: a suspending fetch, a predicate check and a list of media metadata
 * items.
 */
package app.media;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ItemStore {

    Object fetchItems(Continuation<? super kotlin.Unit> continuation);

    boolean anyMatch(Function1<? super Boolean, kotlin.Unit> predicate);

    List<android.support.v4.media.MediaMetadataCompat> getItems();

}
