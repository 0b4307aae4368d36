/*
 * Returns the qm.l0_2 value from AppModule.provideCoroutineScope via ul.b_2.c.
 */
package app.di;

public abstract class DispatcherProvider implements wl.a_2{
    public static qm.l0_2 provideDispatcher(){
      return  ul.b_2.c(AppModule.instance.provideCoroutineScope());
    }
}
