/*
 * Returns the Comparator from UserModule.provideNameComparator, passed through ul.b_2.c.
 */
package app.di;

import java.util.Comparator;

public abstract class ReverseOrderProvider implements wl.a_2{
    public static Comparator provideReverseComparator(){
      return  ul.b_2.c(UserModule.instance.provideNameComparator());
    }
}
