/*
 * Base fragment that wraps its context and injects its members on attach. The first call to
 * initComponentContext, from H or either attach override, builds componentContext from super.H()
 * and stores disableGetContextFix; later calls leave both as they are. N0 and O0 run the
 * superclass, then initComponentContext, then inject. b1 returns an inflater cloned with a context
 * derived from the original inflater and this fragment.
 */
package com.norvolio.wannawell.ui.profile.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import fragments.BaseFragment;

import app.profile.settings.ProfileSettingsInjector;

import app.hilt2.f_2;

import tl.c_2;
import tl.d_2;

public abstract class SettingsBaseFragment extends BaseFragment {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Guards inject so that attaching through both N0 and O0 injects only once.
   */
  private boolean injected = false;

  SettingsBaseFragment(int contentLayoutId) {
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
    // Without a superclass context, null comes back unless disableGetContextFix was already set to
    // true by an earlier initComponentContext.
    if (super.H() == null && !disableGetContextFix) return null;
    initComponentContext();
    return componentContext;
  }

  @Override
  public void N0(Activity activity) {
    super.N0(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // On a later attach the stored wrapper must map through f_2.d to the same activity, or the
    // check fails with the message below.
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
    // Like N0 but without the activity check; a second attach reuses the wrapper and skips
    // injection.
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
      ((ProfileSettingsInjector) ((c_2) tl.e_2.a(this)).j())
          .inject(((SettingsFragment) tl.e_2.a(this)));
    }
  }
}
