/*
 * Supplies BadgesFragment with a wrapped context and one-time injection. The attach overrides N0
 * and O0 each build contextWrapper once from super.H() and then call injectFragment, which casts
 * the j() result of e_2.a(this) to BadgeFragmentComponent and injects the fragment. H and the
 * inflater from b1 then hand out contexts derived from f_2 in place of the raw one, so code that
 * asks for a context gets the wrapped form.
 */
package com.norvolio.wannawell.ui.profile.badge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import badge.ui.BadgeFragmentComponent;

import bottomsheet.BaseFragment;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class BadgeFragmentBase extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private boolean injected = false;

    BadgeFragmentBase(int layoutRes) {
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
        // Passes only when no wrapper exists yet or f_2.d(contextWrapper) is this same activity;
        // because initContext never rebuilds a non-null wrapper, a different activity would
        // otherwise keep a wrapper built on the old one.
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
            // here we do the real injection of the fragment with the help of dagger/hilt
            ((BadgeFragmentComponent)((c_2)e_2.a(this))
                    .j()).inject((BadgesFragment)e_2.a(this));
        }
    }
}
