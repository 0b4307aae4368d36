/*
 * Activity base whose constructor gives A1 a callback that calls inject(); inject() casts the j()
 * result of e_2.a(this) to CampaignComponent and injects the CampaignActivity.
 */
package com.norvolio.wannawell.ui.campain;

import android.content.Context;

import com.norvolio.wannawell.base.BaseActivity;

import campaign.CampaignComponent;

import tl.c_2;
import tl.e_2;

public abstract class CampaignActivityBase extends BaseActivity {

     private boolean injected10 = false;

    CampaignActivityBase() {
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
        // The flag stops a second callback from injecting again.
        if (!injected10) {
            injected10 = true;
            ((CampaignComponent) ((c_2) e_2.a(this)).j()).injectActivity((CampaignActivity) e_2.a(this));
        }
    }

}
