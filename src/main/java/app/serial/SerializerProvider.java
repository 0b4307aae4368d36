/*
 * Contract for looking up the serializer that matches a class type.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

import reflect.ClassType;

public interface SerializerProvider {
    KSerializer getSerializer(ClassType type);
}
