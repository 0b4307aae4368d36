/*
 * Gives InviteActivity one-time injection: the constructor passes A1 a callback that calls inject,
 * which casts e_2.a(this) to c_2, takes its j() result as an InviteActivityInjector and injects
 * the InviteActivity.
 */
package com.norvolio.wannawell.ui.profile;

import android.content.Context;

import app.buddies.InviteActivityInjector;

import com.norvolio.wannawell.base.BaseActivity;

import h.b_2;

import tl.c_2;
import tl.e_2;

public abstract class InviteActivityBase extends BaseActivity {
    private boolean injected = false;

    InviteActivityBase() {
        setupInjection();
    }

    // Injects the activity once its context becomes available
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
        // The flag is checked and set before the injector call, so every call after the first does
        // nothing.
        if (!injected) {
            injected = true;
            ((InviteActivityInjector)((c_2)e_2.a(this)).j()).inject((InviteActivity) e_2.a(this));
        }
    }
}
