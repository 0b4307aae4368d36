/*
 * Declares a callable abstraction that can be called with positional arguments or an argument map.
 * It also exposes its parameters, return type, type parameters, visibility and modifier flags.
 */
package om;

import java.util.List;
import java.util.Map;

public interface b_2 extends a_2 {
   Object call(Object... args);

   Object callBy(Map args);

   List getParameters();

   o_2 getReturnType();

   List getTypeParameters();

   r_2 getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   boolean isSuspend();
}
