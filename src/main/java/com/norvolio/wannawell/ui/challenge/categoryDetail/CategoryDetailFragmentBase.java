/*
 * Fragment base that lazily wraps its context, returns the wrapper from H(), clones its inflater
 * with a context from f_2.c, and injects itself as a ChallengeListDetailFragment through
 * ChallengeDetailInjector. N0 and O0 both build the wrapper before calling injectFragment.
 */
package com.norvolio.wannawell.ui.challenge.categoryDetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bottomsheet.BaseFragment;

import app.challenge5.ChallengeDetailInjector;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class CategoryDetailFragmentBase extends BaseFragment {

    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean isHiltContext;

    CategoryDetailFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }



    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.H(), this);
            isHiltContext = nl.a_2.a(super.H());
        }
    }

    @Override
    public Context H() {
        if (super.H() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void N0(Activity activity) {
        super.N0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes d_2.c the condition that no wrapper exists yet or f_2.d of the existing one is
        // this same Activity, along with the message.
        d_2.c(wrapper == null
                        || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void O0(Context context) {
        super.O0(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater b1(Bundle savedInstanceState) {
        // Cloning leaves the parent's inflater untouched and gives views inflated here the context
        // from f_2.c.
        LayoutInflater inflater = super.b1(savedInstanceState);
        return inflater.cloneInContext(
                f_2.c(inflater, this));
    }

    @Override
    protected void injectFragment() {
        if (!injected) {
            // Setting the flag before the injector call means a second trip through N0 or O0 skips
            // injection.
            injected = true;
            ((ChallengeDetailInjector) ((c_2) e_2.a(this)).j()).inject((ChallengeListDetailFragment) e_2.a(this));
        }
    }

}
