/*
 * Abstract fragment base that builds one wrapped context on first use and injects a
 * FastingCycleSelectionFragment at most once. Either N0 or O0 creates the wrapper and then
 * injects. H returns that wrapper to later callers, and b1 returns an inflater cloned onto f_2.c's
 * context.
 */
package com.norvolio.wannawell.ui.challenge.funnel.survey;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fragments.BaseFragment;
import app.home.SurveyQuestionFragmentInjector;
import nl.a_2;
import app.hilt2.f_2;
import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class HiltSurveyListFragment extends BaseFragment {

    private ContextWrapper injectedContext;

    private boolean isHiltContext;

    HiltSurveyListFragment(int layoutId) {
        super(layoutId);
    }

    private void ensureContext() {
        // Runs its body once; isHiltContext records a_2.a of the context seen at that moment and
        // is never updated.
        if (injectedContext == null) {
            injectedContext = f_2.b(super.H(), this);
            isHiltContext = a_2.a(super.H());
        }
    }

    // Hands out the wrapped context once the fragment has a context of its own.
    @Override
    public Context H() {
        // Once a wrapper exists and isHiltContext is true, the cached wrapper is returned even
        // after super.H() turns null.
        if ((super.H() == null) && !isHiltContext) {
            return null;
        }

        ensureContext();

        return injectedContext;
    }

    @Override
    public void N0(Activity activity) {
        super.N0(activity);
        d_2.c(injectedContext == null
                        || f_2.d(injectedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void O0(Context context) {
        super.O0(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater b1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.b1(savedInstanceState);
        return inflater.cloneInContext(
                f_2.c(inflater, this));
    }

    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            // Flag first, so repeat N0 or O0 calls skip the injector.
            injected = true;
            SurveyQuestionFragmentInjector injector = (SurveyQuestionFragmentInjector) ((c_2) e_2.a(this)).j();
            // The cast needs e_2.a(this) to be a FastingCycleSelectionFragment, or a
            // ClassCastException is thrown.
            injector.injectFragment((FastingCycleSelectionFragment) e_2.a(this));
        }
    }
}
