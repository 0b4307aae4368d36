/*
 * Activity base whose constructor registers a listener that calls inject. inject takes the
 * injector from j on the object returned by tl.e_2.a(this) and injects this activity, cast to
 * EditNotificationsActivity.
 */
package com.norvolio.wannawell.ui.profile.settings;

import android.content.Context;

import app.profile.settings.EditNotificationsInjector;

import com.norvolio.wannawell.base.BaseActivity;

import h.b_2;

import tl.c_2;

public abstract class EditNotificationsBaseActivity extends BaseActivity {

  private boolean injected = false;

   EditNotificationsBaseActivity() {
    setupInjection();
  }

  private void setupInjection() {
    A1(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so repeated listener calls do nothing.
      injected = true;
      ((EditNotificationsInjector) ((c_2) tl.e_2.a(this)).j())
          .inject(((EditNotificationsActivity) tl.e_2.a(this)));
    }
  }
}
