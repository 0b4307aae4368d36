/*
 * Describes a type by its argument list, its d_2 classifier and whether it is marked nullable.
 */
package om;

import java.util.List;

public interface o_2 extends a_2 {
   List getArguments();

   d_2 getClassifier();

   boolean isMarkedNullable();
}
