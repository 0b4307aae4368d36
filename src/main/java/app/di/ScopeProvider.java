/*
 * Returns the qm.l0_2 value from PlayerModule.provideMainCoroutineScope via ul.b_2.c.
 */
package app.di;

public abstract class ScopeProvider implements wl.a_2{
    public static qm.l0_2 provideScope(){
      return  ul.b_2.c(PlayerModule.instance.provideMainCoroutineScope());
    }
}
