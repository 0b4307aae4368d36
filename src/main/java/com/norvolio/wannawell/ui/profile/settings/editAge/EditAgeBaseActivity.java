/*
 * Activity base whose constructor registers a listener that calls inject. inject obtains
 * EditAgeInjector from j on tl.e_2.a(this) and injects this activity once.
 */
package com.norvolio.wannawell.ui.profile.settings.editAge;

import android.content.Context;

import editage.EditAgeInjector;

import com.norvolio.wannawell.base.BaseActivity;

import h.b_2;

import tl.c_2;

public abstract class EditAgeBaseActivity extends BaseActivity {

  private boolean injected = false;

   EditAgeBaseActivity() {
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
      // Set before injecting, so a repeated listener call is ignored.
      injected = true;
      ((EditAgeInjector) ((c_2) tl.e_2.a(this)).j())
          .inject(((EditAgeActivity) tl.e_2.a(this)));
    }
  }
}
