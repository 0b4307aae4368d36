/*
 * Keeps a context wrapper for a fragment, built on first use and then cached, and calls the board
 * injector at most once. H() returns the cached wrapper. N0 and O0 each call super, build the
 * wrapper through initContext and then call inject. b1 clones the inflater over the context that
 * f_2.c returns for this fragment. The constructor is package-private, so only classes in this
 * package can extend it.
 */
package com.norvolio.wannawell.ui.community.board;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import app.community3.CommunityBoardInjector;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class BoardInjectFragment extends BaseFragment {
  private boolean injected = false;
  private ContextWrapper componentContext;
  private boolean hiltContextEnabled;

  BoardInjectFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The body runs only while componentContext is null, so the first call from H(), N0 or O0 fixes
   * both the wrapper and hiltContextEnabled, and later calls leave them unchanged.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.H(), this);
      hiltContextEnabled = nl.a_2.a(super.H());
    }
  }

  @Override
  public Context H() {
    if (super.H() == null && !hiltContextEnabled) {
      return null;
    }

    initContext();
    return componentContext;
  }

  @Override
  public void N0(Activity activity) {
    super.N0(activity);
    // A context wrapper from an earlier attach must belong to the same activity
    d_2.c(
        componentContext == null
            || f_2.d(componentContext) == activity,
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

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
                ((CommunityBoardInjector) ((c_2) e_2.a(this)).j()).injectCommunityBoard((CommunityBoardFragment) e_2.a(this));
    }
  }
}
