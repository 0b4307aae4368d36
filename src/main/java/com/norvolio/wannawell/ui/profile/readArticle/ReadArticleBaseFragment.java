/*
 * Base fragment that wraps the context it gets from its superclass and runs member injection once
 * the fragment is attached. The first call to initComponentContext, from either attach override or
 * from H, builds componentContext from super.H() and records disableGetContextFix, and later calls
 * reuse both. N0 and O0 each run the superclass first, then initComponentContext, then inject. b1
 * hands out an inflater cloned with a context built from the original inflater and this fragment.
 */
package com.norvolio.wannawell.ui.profile.readArticle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fragments.BaseFragment;

import profile.readarticle.ReadArticleInjector;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;

public abstract class ReadArticleBaseFragment extends BaseFragment {

  /**
   * Null until initComponentContext first runs and never replaced after that, so N0 compares each
   * later activity against the first wrapper.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  ReadArticleBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.H(), this);
      disableGetContextFix = nl.a_2.a(super.H());
    }
  }

  @Override
  public Context H() {
    // Before initComponentContext has run the flag is false, so a missing superclass context
    // yields null and no wrapper is built.
    if (super.H() == null && !disableGetContextFix) return null;
    initComponentContext();
    return componentContext;
  }

  @Override
  public void N0(Activity activity) {
    super.N0(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // Passes on the first attach, when componentContext is still null; afterwards it fails with
    // the message below unless f_2.d of the existing wrapper is the activity now passed in.
    d_2.c(
        (wrappedActivityContext == null
          || f_2.d(wrappedActivityContext) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void O0(Context context) {
    super.O0(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater b1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.b1(savedInstanceState);
    return inflater.cloneInContext(
        f_2.c(inflater, this));
  }

  // Injects the fragment's members only once, on the first attach.
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReadArticleInjector) ((c_2) tl.e_2.a(this)).j())
          .inject(((ReadArticleFragment) tl.e_2.a(this)));
    }
  }
}
