/*
 * Hands out the Comparator from UserModule.provideEntryComparator, passed through ul.b_2.c.
 */
package app.di;

import java.util.Comparator;

public abstract class AscendingOrderProvider implements wl.a_2{
    public static Comparator provideAscendingComparator(){
      return  ul.b_2.c(UserModule.instance.provideEntryComparator());
    }
}
