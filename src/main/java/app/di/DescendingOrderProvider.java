/*
 * Returns the Comparator from UserModule.provideDateComparator, passed through ul.b_2.c.
 */
package app.di;

import java.util.Comparator;

public abstract class DescendingOrderProvider implements wl.a_2{
    public static Comparator provideDescendingComparator(){
      return  ul.b_2.c(UserModule.instance.provideDateComparator());
    }
}
