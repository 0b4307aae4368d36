/*
 * Holds a single shared zero-length serializer array for empty results.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public abstract class EmptySerializers {
    public static final KSerializer[] EMPTY_SERIALIZERS = new KSerializer[0];
}
