/*
 * Activity base whose constructor registers, through A1, a callback that calls inject(); inject()
 * casts the j() result of e_2.a(this) to EmailVerificationComponent and passes the activity to its
 * injectActivity.
 */
package com.norvolio.wannawell.ui.authentication.emailverification;

import android.content.Context;

import com.norvolio.wannawell.base.BaseActivity;

import emailverification.EmailVerificationComponent;

import tl.c_2;
import tl.e_2;

public abstract class EmailVerificationActivityBase extends BaseActivity {

     private boolean injected4 = false;

    EmailVerificationActivityBase() {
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
        // The flag keeps injection to one run per instance.
        if (!injected4) {
            injected4 = true;
            ((EmailVerificationComponent) ((c_2) e_2.a(this)).j()).injectActivity((EmailVerificationActivity) e_2.a(this));
        }
    }

}
