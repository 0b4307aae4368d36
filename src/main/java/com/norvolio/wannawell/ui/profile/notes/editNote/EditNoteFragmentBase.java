/*
 * Supplies EditNoteFragment with a wrapped context and one-time injection. The attach overrides N0
 * and O0 build contextWrapper once from super.H() and then call injectFragment, which casts the
 * j() result of e_2.a(this) to EditNoteFragmentComponent and injects the fragment. H returns that
 * wrapper from then on, and b1 hands out an inflater bound to a context from f_2.c, so code asking
 * for a context or inflating views gets a derived one.
 */
package com.norvolio.wannawell.ui.profile.notes.editNote;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bottomsheet.BaseFragment;

import editnote.EditNoteFragmentComponent;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class EditNoteFragmentBase extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private boolean injected = false;

    EditNoteFragmentBase(int layoutRes) {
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
        // super.b1 runs first, so the superclass's inflater is the one cloned; cloneInContext
        // returns a new inflater bound to the context from f_2.c.
        LayoutInflater inflater = super.b1(bundle);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    protected void injectFragment() {
        if (!injected) {
            // Set before the component call, so repeated attach callbacks return without a second
            // injection.
            injected = true;
            // here we do the real injection of the fragment with the help of dagger/hilt
            ((EditNoteFragmentComponent)((c_2)e_2.a(this))
                    .j()).inject((EditNoteFragment)e_2.a(this));
        }
    }
}
