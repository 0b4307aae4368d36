/*
 * Abstract fragment base for LibraryListFragment that caches one context wrapper, answers H() with
 * it, and performs one-time injection via injectLibraryListFragment. State lives in three fields:
 * the wrapper and a flag fixed together by initContext, and an injected flag that keeps inject
 * from running twice when both N0 and O0 call it.
 */
package com.norvolio.wannawell.ui.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import library.LibraryListFragmentInjector;

import nl.a_2;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class HiltLibraryListBase extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean needsFallbackContext;

  private boolean injected = false;

  HiltLibraryListBase(int layoutId) {
    super(layoutId);
  }

  // Wraps the host context for the fragment's component once
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.H(), this);
      // Computed in the same block as the wrapper, so it is fixed on first initialization and
      // never recomputed afterwards.
      needsFallbackContext = a_2.a(super.H());
    }
  }

  @Override
  public Context H() {
    if (super.H() == null && !needsFallbackContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void N0(Activity activity) {
    super.N0(activity);

    // A retained fragment must not be attached to a different activity
    ContextWrapper wrapper = componentContext;
    d_2.c(wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void O0(Context context) {
    super.O0(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater b1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.b1(savedInstanceState);
    // Views inflated through the returned clone get the context from f_2.c instead of the one the
    // superclass inflater held.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  // Injects the fragment's dependencies only once
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LibraryListFragmentInjector) ((c_2) e_2.a(this)).j()).injectLibraryListFragment(
          ((LibraryListFragment) e_2.a(this)));
    }
  }

}
