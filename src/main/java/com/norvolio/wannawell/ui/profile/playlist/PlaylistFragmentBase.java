/*
 * Supplies PlaylistFragment with a wrapped context and one-time injection. The attach overrides N0
 * and O0 build contextWrapper once from super.H() and then call injectFragment, which casts the
 * j() result of e_2.a(this) to PlaylistFragmentComponent and injects the fragment. H hands out the
 * wrapper after that, and b1 returns an inflater cloned into a context from f_2.c, so lookups and
 * inflated views see a derived context.
 */
package com.norvolio.wannawell.ui.profile.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bottomsheet.BaseFragment;

import ui.playlist.PlaylistFragmentComponent;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class PlaylistFragmentBase extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private boolean injected = false;

    PlaylistFragmentBase(int layoutRes) {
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
        // With no base context and a false flag there is nothing to wrap, so null is returned;
        // otherwise the wrapper is built on first use.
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
        // The check passes when no wrapper exists yet or f_2.d(contextWrapper) is this activity;
        // initContext after it does nothing once a wrapper exists.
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
            ((PlaylistFragmentComponent)((c_2)e_2.a(this))
                    .j()).inject((PlaylistFragment)e_2.a(this));
        }
    }
}
