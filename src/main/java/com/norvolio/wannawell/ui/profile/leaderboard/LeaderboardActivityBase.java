/*
 * Gives LeaderBoardActivity one-time injection: the constructor passes A1 a callback that calls
 * inject, which casts the j() result of e_2.a(this) to LeaderBoardInjector and calls its
 * injectActivity.
 */
package com.norvolio.wannawell.ui.profile.leaderboard;

import android.content.Context;

import com.norvolio.wannawell.base.BaseActivity;

import h.b_2;

import leaderboard.LeaderBoardInjector;

import tl.c_2;
import tl.e_2;

public abstract class LeaderboardActivityBase extends BaseActivity {
    private boolean injected = false;
    LeaderboardActivityBase() {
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
        // Setting the flag before the injector call makes every later call return without
        // injecting again.
        if (!injected) {
            injected = true;
            ((LeaderBoardInjector)((c_2)e_2.a(this))
                    .j()).injectActivity((LeaderBoardActivity)e_2.a(this));
        }
    }
}
