/*
 * Base built on BaseAuthenticationFragment; its constructor registers a callback through A1 that
 * calls inject(), which casts the j() result of e_2.a(this) to RegisterComponent and injects the
 * RegisterActivity.
 */
package com.norvolio.wannawell.ui.authentication.register;

import android.content.Context;

import com.norvolio.wannawell.ui.authentication.BaseAuthenticationFragment;

import session.RegisterComponent;

import tl.c_2;
import tl.e_2;

public abstract class RegisterActivityBase extends BaseAuthenticationFragment {

     private boolean injected9 = false;

    RegisterActivityBase() {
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
        // Once set, the flag makes later calls do nothing.
        if (!injected9) {
            injected9 = true;
            ((RegisterComponent) ((c_2) e_2.a(this)).j()).injectActivity((RegisterActivity) e_2.a(this));
        }
    }

}
