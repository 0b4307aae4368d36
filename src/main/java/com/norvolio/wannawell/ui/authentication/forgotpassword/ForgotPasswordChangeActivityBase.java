/*
 * Activity base whose constructor registers a callback with A1 that calls inject(); inject() casts
 * the j() result of e_2.a(this) to ForgotPasswordChangeComponent and calls injectActivity on the
 * ForgotPasswordChangeActivity.
 */
package com.norvolio.wannawell.ui.authentication.forgotpassword;

import android.content.Context;

import com.norvolio.wannawell.base.BaseActivity;

import passwordreset.ForgotPasswordChangeComponent;

import tl.c_2;
import tl.e_2;

public abstract class ForgotPasswordChangeActivityBase extends BaseActivity {

     private boolean injected6 = false;

    ForgotPasswordChangeActivityBase() {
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
        // Once set, the flag stops any later callback from injecting again.
        if (!injected6) {
            injected6 = true;
            ((ForgotPasswordChangeComponent) ((c_2) e_2.a(this)).j()).injectActivity((ForgotPasswordChangeActivity) e_2.a(this));
        }
    }

}
