/*
 * Contract resolving a class type plus its type arguments to a result.
 */
package app.serial;

import java.util.List;

import reflect.ClassType;

public interface SerializerResolver {
    Object resolve(ClassType type, List typeArgs);
}
