/*
 * Activity base whose constructor hands A1 a callback that calls inject(); inject() takes the j()
 * result of e_2.a(this) as a ForgotPasswordComponent and injects the ForgotPasswordActivity
 * through it.
 */
package com.norvolio.wannawell.ui.authentication.forgotpassword;

import android.content.Context;

import com.norvolio.wannawell.base.BaseActivity;

import passwordreset.ForgotPasswordComponent;

import tl.c_2;
import tl.e_2;

public abstract class ForgotPasswordActivityBase extends BaseActivity {

     private boolean injected5 = false;

    ForgotPasswordActivityBase() {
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
        // Later callbacks find the flag set and skip injecting.
        if (!injected5) {
            injected5 = true;
            ((ForgotPasswordComponent) ((c_2) e_2.a(this)).j()).injectActivity((ForgotPasswordActivity) e_2.a(this));
        }
    }

}
