/*
 * Abstract fragment base that injects itself as an ArticleDetailFragment through
 * injectArticleDetailFragment once attached, after building a context wrapper that H() and the
 * cloned inflater both hand out. The wrapper and its companion flag are set together in
 * initContext, and the injected flag keeps repeated attach callbacks from injecting twice.
 */
package com.norvolio.wannawell.ui.library.article.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import library.article.ArticleDetailInjector;

import base.BaseFragment;

import nl.a_2;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class HiltArticleDetailPagerBase extends BaseFragment {
  /**
   * Null until initContext first runs; from then on H() returns this field.
   */
  private ContextWrapper componentContext;

  private boolean needsFallbackContext;

  private boolean injected = false;

  /**
   * Package-private constructor: subclasses must sit in this package.
   */
  HiltArticleDetailPagerBase(int layoutId) {
    super(layoutId);
  }

  // Wraps the host context for the fragment's component once
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.H(), this);
      needsFallbackContext = a_2.a(super.H());
    }
  }

  @Override public Context H() {
    if (super.H() == null && !needsFallbackContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override public void N0(Activity activity) {
    super.N0(activity);

    // A retained fragment must not be attached to a different activity
    ContextWrapper wrapper = componentContext;
    // Comparison is by reference, so an equal but distinct activity object fails the check.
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
      ((ArticleDetailInjector) ((c_2) e_2.a(this)).j()).injectArticleDetailFragment(
          ((ArticleDetailFragment) e_2.a(this)));
    }
  }
}
