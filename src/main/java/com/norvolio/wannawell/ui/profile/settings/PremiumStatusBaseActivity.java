/*
 * Activity base that registers an injection listener during construction. inject casts the result
 * of j, read through tl.e_2.a(this), to PremiumStatusInjector and applies it to this activity.
 */
package com.norvolio.wannawell.ui.profile.settings;

import android.content.Context;

import app.profile.settings.PremiumStatusInjector;

import com.norvolio.wannawell.base.BaseActivity;

import h.b_2;

import tl.c_2;

public abstract class PremiumStatusBaseActivity extends BaseActivity {

  private boolean injected = false;

  PremiumStatusBaseActivity() {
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
      // Setting the flag first keeps later listener calls from injecting a second time.
      injected = true;
      ((PremiumStatusInjector) ((c_2) tl.e_2.a(this)).j())
          .inject(((PremiumStatusActivity) tl.e_2.a(this)));
    }
  }
}
