/*
 * Supplies NotesFragment with a wrapped context and one-time injection. The attach overrides N0
 * and O0 build contextWrapper once from super.H() via initContext and then call injectFragment,
 * which casts the j() result of e_2.a(this) to NotesFragmentComponent and injects the fragment. H
 * returns the wrapper after that, and b1 rebinds the inflater to a context from f_2.c, so lookups
 * and inflated views both get derived contexts.
 */
package com.norvolio.wannawell.ui.profile.notes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bottomsheet.BaseFragment;

import notes.NotesFragmentComponent;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class NotesFragmentBase extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private boolean injected = false;

    NotesFragmentBase(int layoutRes) {
        super(layoutRes);
    }

    private void initContext() {
        if(contextWrapper == null) {
            contextWrapper = f_2.b(super.H(), this);
            // The flag is taken from the same super.H() as the wrapper, at the same moment.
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
        // N0 and O0 both call this; flipping the flag before the component call makes any call
        // after the first return without injecting again.
        if (!injected) {
            injected = true;
            // here we do the real injection of the fragment with the help of dagger/hilt
            ((NotesFragmentComponent)((c_2)e_2.a(this))
                    .j()).inject((NotesFragment)e_2.a(this));
        }
    }
}
