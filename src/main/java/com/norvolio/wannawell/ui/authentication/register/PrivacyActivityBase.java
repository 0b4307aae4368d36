/*
 * Activity base whose constructor passes A1 a callback that calls inject(), which casts the j()
 * result of e_2.a(this) to PrivacyComponent and injects the PrivacyActivity through it.
 */
package com.norvolio.wannawell.ui.authentication.register;

import android.content.Context;

import com.norvolio.wannawell.base.BaseActivity;

import session.PrivacyComponent;

import tl.c_2;
import tl.e_2;

public abstract class PrivacyActivityBase extends BaseActivity {

     private boolean injected8 = false;

    PrivacyActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        A1(new h.b_2() {
            @Override
            public void a(Context context) {
                 inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Only the first call gets past the flag.
        if (!injected8) {
            injected8 = true;
            ((PrivacyComponent) ((c_2) e_2.a(this)).j()).injectActivity((PrivacyActivity) e_2.a(this));
        }
    }

}
