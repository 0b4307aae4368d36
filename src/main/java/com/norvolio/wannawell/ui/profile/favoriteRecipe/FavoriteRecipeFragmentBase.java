/*
 * Supplies FavoriteRecipeFragment with a wrapped context and one-time injection. N0 and O0, the
 * two attach overrides, call initContext to build contextWrapper from super.H() and then
 * injectFragment, which casts the j() result of e_2.a(this) to FavoriteRecipeFragmentComponent and
 * injects the fragment. H returns that wrapper once it exists, and b1 clones the inflater into a
 * context from f_2.c, so both lookups and inflated views see a derived context.
 */
package com.norvolio.wannawell.ui.profile.favoriteRecipe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bottomsheet.BaseFragment;

import favoriterecipe.FavoriteRecipeFragmentComponent;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class FavoriteRecipeFragmentBase extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private boolean injected = false;

    FavoriteRecipeFragmentBase(int layoutRes) {
        super(layoutRes);
    }

    private void initContext() {
        // Runs once per instance: later calls keep the first wrapper and flag even if super.H()
        // changes, which is why N0 checks that the activity still matches.
        if(contextWrapper == null) {
            contextWrapper = f_2.b(super.H(), this);
            hasHiltContext = nl.a_2.a(super.H());
        }
    }

    @Override
    public Context H() {
        // Null only while super.H() is null and no earlier wrapper build set the flag; otherwise
        // the wrapper is built on first use and returned.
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
            // here we do the real injection of the fragment with the help of dagger/hilt
            ((FavoriteRecipeFragmentComponent)((c_2)e_2.a(this))
                    .j()).inject((FavoriteRecipeFragment)e_2.a(this));
        }
    }
}
