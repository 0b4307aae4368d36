/*
 * Activity base whose constructor registers a callback through A1 that calls inject(); inject()
 * casts the j() result of e_2.a(this) to ChallengeDurationComponent and injects the
 * ChallengeDurationUpdateActivity through it.
 */
package com.norvolio.wannawell.ui.challenge.active.editDuration;

import android.content.Context;

import com.norvolio.wannawell.base.BaseActivity;

import challengeduration.ChallengeDurationComponent;

import tl.c_2;
import tl.e_2;

public abstract class ChallengeDurationUpdateActivityBase extends BaseActivity {

     private boolean injected11 = false;

    ChallengeDurationUpdateActivityBase() {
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
        // Setting the flag before injecting means any later call returns at once.
        if (!injected11) {
            injected11 = true;
            ((ChallengeDurationComponent) ((c_2) e_2.a(this)).j()).injectActivity((ChallengeDurationUpdateActivity) e_2.a(this));
        }
    }

}
