/*
 * Abstract bottom-sheet dialog base that builds and caches a context wrapper, returns it from H(),
 * supplies a cloned inflater around it, and injects itself as an ArticleShareFragment via
 * injectArticleShare. Both attach overrides call the superclass first, then initContext, then the
 * one-time inject, with N0 adding an activity check before initContext.
 */
package com.norvolio.wannawell.ui.library.article.detail.share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.article2.ArticleShareInjector;

import app.bottomsheet.BaseBottomSheetDialogFragment;

import nl.a_2;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class HiltArticleShareBase extends BaseBottomSheetDialogFragment {
  private ContextWrapper componentContext;

  private boolean needsFallbackContext;

  /**
   * Guards inject so that calls from both N0 and O0 yield a single injection.
   */
  private boolean injected = false;

  HiltArticleShareBase(int layoutId) {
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

  // Injects the fragment's dependencies only once
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ArticleShareInjector) ((c_2) e_2.a(this)).j()).injectArticleShare(
          ((ArticleShareFragment) e_2.a(this)));
    }
  }

  @Override
  public LayoutInflater b1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.b1(savedInstanceState);
    // Returns a clone rather than the original inflater, so the inflater handed back by super.b1
    // keeps its own context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
