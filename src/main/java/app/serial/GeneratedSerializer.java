package app.serial;

import kotlinx.serialization.KSerializer;

/**
 * Serializer that exposes its child and type parameter serializers.
 */
public interface GeneratedSerializer extends KSerializer {
    /**
     * Returns an array with child serializers.
     */
    KSerializer[] childSerializers();

    /**
     * Returns an array with type parameter serializers.
     */
    KSerializer[] typeParametersSerializers();

    public abstract class GeneratedSerializerDefaults {
        /**
         * Ignores the receiver and returns one shared zero-length array, meaning no children.
         */
        public static KSerializer[] getChildSerializers(GeneratedSerializer receiver) {
            return EmptySerializers.EMPTY_SERIALIZERS;
        }
    }

}
