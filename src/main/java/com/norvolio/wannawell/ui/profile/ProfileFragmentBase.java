/*
 * Supplies ProfileFragment with a wrapped context and one-time injection. Both attach overrides,
 * N0 and O0, first build contextWrapper from super.H() through initContext and then call
 * injectFragment, which injects through the ProfileInjector taken from the j() result of
 * e_2.a(this). H then hands out that same wrapper, and b1 rebinds the inflater, so callers and
 * inflated views get derived contexts instead of the raw one.
 */
package com.norvolio.wannawell.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bottomsheet.BaseFragment;

import app.buddies.ProfileInjector;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class ProfileFragmentBase extends BaseFragment {
    private ContextWrapper contextWrapper;
    /**
     * Recorded from nl.a_2.a when the wrapper is built; while it is true, H keeps returning the
     * wrapper even after super.H() becomes null.
     */
    private boolean hasHiltContext;
    private boolean injected = false;

    ProfileFragmentBase(int layoutRes) {
        super(layoutRes);
    }

    private void initContext() {
        if(contextWrapper == null) {
            contextWrapper = f_2.b(super.H(), this);
            hasHiltContext = nl.a_2.a(super.H());
        }
    }

    @Override
    public Context H() {
        if (super.H() == null && !hasHiltContext) {
            return null;
        } else {
            this.initContext();
            return contextWrapper;
        }
    }

    @Override
    public void N0(Activity activity) {
        super.N0(activity);
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectFragment();
    }

    @Override
    public void O0(Context context) {
        super.O0(context);
        this.initContext();
        this.injectFragment();
    }

    // Inflated views get the wrapped component context
    @Override
    public LayoutInflater b1(Bundle bundle) {
        LayoutInflater inflater = super.b1(bundle);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ProfileInjector)((c_2)e_2.a(this)).j()).inject((ProfileFragment)e_2.a(this));
        }
    }
}
