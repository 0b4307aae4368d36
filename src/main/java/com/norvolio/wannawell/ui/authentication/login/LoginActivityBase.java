/*
 * Base extending BaseAuthenticationFragment whose constructor registers, through A1, a callback
 * that calls inject(); inject() casts the j() result of e_2.a(this) to LoginComponent and injects
 * the LoginActivity.
 */
package com.norvolio.wannawell.ui.authentication.login;

import android.content.Context;

import com.norvolio.wannawell.ui.authentication.BaseAuthenticationFragment;

import login.LoginComponent;

import tl.c_2;
import tl.e_2;

public abstract class LoginActivityBase extends BaseAuthenticationFragment {

     private boolean injected7 = false;

    LoginActivityBase() {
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
        // The flag lets only the first call inject.
        if (!injected7) {
            injected7 = true;
            ((LoginComponent) ((c_2) e_2.a(this)).j()).injectActivity((LoginActivity) e_2.a(this));
        }
    }

}
