/*
 * Abstract activity base that injects the journey onboarding activity via its generated component;
 * the constructor adds a context-available listener, and that listener's call to inject does the
 * injection.
 */
package com.norvolio.wannawell.ui.onboarding.journey;

import android.content.Context;

import app.contextaware.ContextAvailableListener;

import app.hilt.ComponentAccessor;
import app.hilt.ComponentHolder;

import app.journey.JourneyOnboardingComponent;

import com.norvolio.wannawell.base.BaseActivity;

public abstract class JourneyOnboardingBaseActivity extends BaseActivity {
  /** Constructor for use from Hilt or Hilt-generated subclass. */
  JourneyOnboardingBaseActivity() {
    setupInjection();
  }

  // Injection runs once a context is available.
  private void setupInjection() {
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Keeps injection to one run per instance, so a repeated listener callback or direct inject
    // call does nothing.
    if (!injected) {
      injected = true;
      ((JourneyOnboardingComponent) ((ComponentHolder<?>) ComponentAccessor.componentOf(this))
              .generatedComponent())
          .inject((JourneyActivity) ComponentAccessor.componentOf(this));
    }
  }

  private boolean injected = false;
}
