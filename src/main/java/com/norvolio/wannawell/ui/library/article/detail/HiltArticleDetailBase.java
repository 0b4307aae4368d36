/*
 * Abstract fragment base that caches a context wrapper on first use, returns it from H() and from
 * a cloned inflater, and on attach passes itself, cast to ArticleGoalDetailFragment, to
 * onCategoryChanged of the object obtained through e_2 and c_2. N0 additionally compares the
 * cached wrapper against the incoming activity before initializing.
 */
package com.norvolio.wannawell.ui.library.article.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import library.article.ArticleCategoryCallback;

import base.BaseFragment;

import nl.a_2;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;
import tl.e_2;

public abstract class HiltArticleDetailBase extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean needsFallbackContext;

  /**
   * Stays true after the first inject call, so later attach callbacks skip the onCategoryChanged
   * call.
   */
  private boolean injected = false;

  HiltArticleDetailBase(int layoutId) {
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
    // A null result happens only while the superclass has no context and the flag is false, which
    // includes every call before initContext has run.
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
      ((ArticleCategoryCallback) ((c_2) e_2.a(this)).j()).onCategoryChanged(
          ((ArticleGoalDetailFragment) e_2.a(this)));
    }
  }
}
