/*
 * Abstract fragment base for RecipeCategoryListFragment: initContext builds a context wrapper
 * once, H() and b1 expose it, and inject feeds the fragment to injectRecipeCategoryListFragment a
 * single time. N0 and O0 each run initContext before inject, and N0 first checks the incoming
 * activity against any wrapper already cached.
 */
package com.norvolio.wannawell.ui.library.recipe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import nl.a_2;

import recipe.RecipeCategoryListInjector;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class HiltRecipeBase extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean needsFallbackContext;

  private boolean injected = false;

  HiltRecipeBase(int layoutId) {
    super(layoutId);
  }

  // Wraps the host context for the fragment's component once
  private void initContext() {
    if (componentContext == null) {
      // Runs only while the field is null, so repeated attach callbacks and H() calls reuse the
      // first wrapper.
      componentContext = f_2.b(super.H(), this);
      needsFallbackContext = a_2.a(super.H());
    }
  }

  @Override
  public Context H() {
    if (super.H() == null && !needsFallbackContext) {
      // Once the flag is true, H() keeps returning the cached wrapper even when the superclass
      // reports no context.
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
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  // Injects the fragment's dependencies only once
  @Override
  protected void inject() {
    if (!injected) {
      // Setting the flag first means a nested or repeated inject call returns immediately.
      injected = true;
      ((RecipeCategoryListInjector) ((c_2) e_2.a(this)).j()).injectRecipeCategoryListFragment(
          ((RecipeCategoryListFragment) e_2.a(this)));
    }
  }

}
