/*
 * Boxes a single serializer reference, fixed at construction, in a final field.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
