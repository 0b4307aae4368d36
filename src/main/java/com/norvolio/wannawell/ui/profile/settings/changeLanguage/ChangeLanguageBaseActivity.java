/*
 * Activity base whose constructor installs a listener that calls inject. inject resolves
 * ChangeLanguageInjector through j on tl.e_2.a(this) and injects this activity, at most once.
 */
package com.norvolio.wannawell.ui.profile.settings.changeLanguage;

import android.content.Context;

import changelanguage.ChangeLanguageInjector;

import com.norvolio.wannawell.base.BaseActivity;

import h.b_2;

import tl.c_2;

public abstract class ChangeLanguageBaseActivity extends BaseActivity {

  private boolean injected = false;

  ChangeLanguageBaseActivity() {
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
      // Set before the call, so later listener invocations return immediately.
      injected = true;
      ((ChangeLanguageInjector) ((c_2) tl.e_2.a(this)).j())
          .inject(((ChangeLanguageActivity) tl.e_2.a(this)));
    }
  }
}
