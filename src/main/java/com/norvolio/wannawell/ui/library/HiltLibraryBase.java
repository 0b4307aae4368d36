/*
 * Abstract fragment base that lazily builds and caches a context wrapper, returns it from H(),
 * clones the layout inflater around it and passes itself, cast to LibraryFragment, to
 * injectLibraryFragment. Both attach overrides, N0 and O0, run initContext and then inject, so
 * whichever runs first does the setup and later calls find the cached wrapper and the set flag.
 */
package com.norvolio.wannawell.ui.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import library.LibraryFragmentInjector;

import nl.a_2;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class HiltLibraryBase extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean needsFallbackContext;

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it; the layout id goes straight
   * to the superclass.
   */
  HiltLibraryBase(int layoutId) {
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
    // Before initContext has run the flag is still false, so a null super.H() gives null;
    // afterwards a true flag keeps returning the cached wrapper.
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
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  // Injects the fragment's dependencies only once
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LibraryFragmentInjector) ((c_2) e_2.a(this)).j()).injectLibraryFragment(
          ((LibraryFragment) e_2.a(this)));
    }
  }

}
