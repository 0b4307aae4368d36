/*
 * Abstract fragment base that gives the height-editing fragment a component-aware context and
 * injects it once on attach. ensureContextWrapper builds a ContextWrapper around the host context
 * on first need and caches it. getContext, both onAttach overloads and inject share that cache and
 * the injected flag. Attach must come first: it checks that a re-attach uses the same activity,
 * builds the wrapper, then calls inject. Layout inflaters are cloned onto a wrapper as well, so
 * inflated views see the same component.
 */
package com.norvolio.wannawell.ui.profile.settings.editHeight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.hilt2.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import editheight.EditHeightFragment_GeneratedInjector;

import app.bottomsheet.h_2;

public abstract class EditHeightFragmentBase extends h_2 {
    /**
     * The wrapper is created once and never reset, so every later attach must come from the
     * activity it wraps.
     */
    private ContextWrapper componentContext;

    /**
     * Holds the FragmentGetContextFix "disabled" result. When true, getContext keeps returning the
     * cached wrapper even after super.getContext() turns null.
     */
    private boolean hasHostContext;

    EditHeightFragmentBase(int layoutId) {
        super(layoutId);
    }

    private void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later calls leave both fields
        // unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public Context getContext() {
        // Before any attach, super.getContext() is null and the flag is still false, so null is
        // returned instead of wrapping a null context.
        if (super.getContext() == null && !this.hasHostContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingContext = this.componentContext;
        boolean sameActivity;
        // Example: after attaching to activity A, the wrapper resolves to A. Attaching to B then
        // makes sameActivity false, and checkState throws with the message below.
        if (existingContext != null && FragmentComponentManager.findActivity(existingContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-activity check; it only builds the wrapper and injects.
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped around the inflater and tied to
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private boolean injected;

    @Override
    protected void inject() {
        // The guard keeps the two onAttach paths from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((EditHeightFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EditHeightFragment) UnsafeCasts.unsafeCast(this));
        }

    }
}
