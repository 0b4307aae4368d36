/*
 * Builds a UserPremiumUseCase from five inputs by handing them, in order, to
 * AppModule.provideSubscriptionManager. The EventBus and SubscriptionManager arguments match the
 * types NetworkProvider and LoggerProvider return, and the scope matches DispatcherProvider's
 * type.
 */
package app.di;

import android.content.Context;
import app.entitlements.SubscriptionManager;
import app.notification.EventBus;
import app.profile.UserPremiumUseCase;
import usersettings.UserSettingsRepository;

public abstract class SyncProvider implements wl.a_2{
    public static UserPremiumUseCase provideSync(Context context, qm.l0_2 scope,UserSettingsRepository repository,EventBus eventBus,SubscriptionManager manager){
      return  ul.b_2.c(AppModule.instance.provideSubscriptionManager(context,scope,repository,eventBus,manager));
    }
}
