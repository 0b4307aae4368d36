/*
 * Abstract fragment base that wraps its host context once, serves that wrapper from H() and from a
 * cloned layout inflater, and injects itself as a RecipeListFragment through
 * injectRecipeListFragment. Either attach override, N0 or O0, calls initContext and then inject in
 * that order, so the wrapper exists before injection runs.
 */
package com.norvolio.wannawell.ui.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import library.RecipeListFragmentInjector;

import nl.a_2;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class HiltLibraryDetailBase extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean needsFallbackContext;

  private boolean injected = false;

  HiltLibraryDetailBase(int layoutId) {
    super(layoutId);
  }

  // Wraps the host context for the fragment's component once
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.H(), this);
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
    // The check passes on first attach, while no wrapper is cached, or when the value read from
    // the cached wrapper is the very same activity instance.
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
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  // Injects the fragment's dependencies only once
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a repeat attach never injects a second time, even if
      // this call threw.
      injected = true;
      ((RecipeListFragmentInjector) ((c_2) e_2.a(this)).j()).injectRecipeListFragment(
          ((RecipeListFragment) e_2.a(this)));
    }
  }

}
