/*
 * Takes no inputs and returns AppModule's SubscriptionManager, passed through ul.b_2.c.
 */
package app.di;

import app.entitlements.SubscriptionManager;

public abstract class LoggerProvider implements wl.a_2{
    public static SubscriptionManager provideLogger(){
      return  ul.b_2.c(AppModule.instance.providePurchasesWrapper());
    }
}
