/*
 * Base bottom-sheet fragment that swaps its context for a lazily built wrapper and injects itself
 * once on attach. Both onAttach overloads build the wrapper before calling inject. getContext13
 * hands out that same wrapper. onGetLayoutInflater clones the inflater onto a wrapper context, so
 * inflated views see it too.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.bottomsheet.BaseBottomSheetDialogFragment;

import app.hilt2.FragmentComponentManager;

import compat.ContextCheck;

import component.ComponentAccessor;
import component.ComponentHolder;
import component.Preconditions;

/**
 * Base fragment that wraps its context for injection and injects itself when attached.
 */

public abstract class HiltFragment extends BaseBottomSheetDialogFragment{

  private ContextWrapper hiltContext;
  /**
   * Set once, when the wrapper is built; lets getContext13 keep returning the wrapper after the
   * base context goes null.
   */
  private boolean contextReady;

  /**
   * Set before injecting, so the other onAttach overload or a reattach does not inject a second
   * time.
   */
  private boolean injected = false;

  HiltFragment(int layoutRes) {
    super(layoutRes);
  }

  private void ensureHiltContext() {
    if (hiltContext == null) {
      hiltContext =
              app.hilt2.FragmentComponentManager.createContextWrapper(
                      super.getContext13(), /*fragment=*/ this);
      contextReady = ContextCheck.isReady(super.getContext13());
    }
  }

  @Override
  public Context getContext13() {
    // Without a base context and without the ready flag, no wrapper is created.
    if (super.getContext13() == null && !contextReady) {
      return null;
    }
    ensureHiltContext();
    return hiltContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper built for one activity is never rebuilt, so attaching to a different activity must
    // fail here.
    Preconditions.checkState(
            hiltContext == null
                    || (app.hilt2.FragmentComponentManager.findBaseContext(hiltContext)
                    == activity),
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    ensureHiltContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureHiltContext();
    inject();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      HiltInjectable injectable = (HiltInjectable) ((ComponentHolder) ComponentAccessor.cast(this)).getComponent();
      // Requires the runtime object to be an AbandonChallengeDialog whose component implements
      // HiltInjectable; otherwise a cast throws.
      injectable.inject((AbandonChallengeDialog) ComponentAccessor.cast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
            FragmentComponentManager.createInflaterContextWrapper(layoutInflater, this));
  }
}
