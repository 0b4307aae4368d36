/*
 * Abstract fragment base that supplies a wrapped context and field injection for the journey name
 * fragment. Each onAttach overload creates the wrapper once in ensureContext and then runs
 * injectOnce; getContext and the layout inflater then hand out that wrapper rather than the host
 * context.
 */
package com.norvolio.wannawell.ui.onboarding.journey;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.bottomsheet.BaseFragment;

import app.hilt.ComponentAccessor;
import app.hilt.ComponentHolder;
import app.hilt.StateChecks;

import app.hilt2.FragmentContextWrappers;

import app.hiltflags.ContextCheck;

import app.journey.JourneyOnboardingFragmentComponent;

public abstract class JourneyOnboardingBaseFragment extends BaseFragment {
  /**
   * Created lazily on first need and reused; onAttach checks that its base context is the
   * attaching activity.
   */
  private ContextWrapper wrappedContext;
  /**
   * Set with the wrapper; when true, getContext still returns the wrapper once the host context is
   * null.
   */
  private boolean contextFromActivity;
  /** Constructor for injected fragments with a corresponding layout. */
  JourneyOnboardingBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFromActivity) {
      return null;
    }
    ensureContext();
    return wrappedContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    StateChecks.checkState(
        wrappedContext == null || FragmentContextWrappers.findBaseContext(wrappedContext) == activity ,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectOnce();
  }

  private void ensureContext() {
    if (wrappedContext == null) {
      // Uses super.getContext() since this class's getContext returns the wrapper itself.
      wrappedContext = FragmentContextWrappers.createContextWrapper(super.getContext(), this);
      contextFromActivity = ContextCheck.isHiltContext(super.getContext());
    }
  }

  // Views are inflated with the wrapped context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    return superInflater.cloneInContext(FragmentContextWrappers.createInflaterContextWrapper(superInflater, this));
  }

  @Override
  protected void injectOnce() {
    // Marking the flag first keeps a second attach through either overload from injecting again.
    if (!injected) {
      injected = true;
      ((JourneyOnboardingFragmentComponent) ((ComponentHolder<?>) ComponentAccessor.componentOf(this))
              .generatedComponent())
          .inject((NameFragment) ComponentAccessor.componentOf(this));
    }
  }

  private boolean injected = false;
}
