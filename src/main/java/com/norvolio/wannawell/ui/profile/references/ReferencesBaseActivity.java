/*
 * Activity base that registers a listener in its constructor, and that listener calls inject. j
 * forwards to a lazily built rl.a_2. inject casts the object returned by j to ReferencesInjector
 * and passes this activity, cast to ReferencesActivity, to it, at most once per instance.
 */
package com.norvolio.wannawell.ui.profile.references;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import h.b_2;

import app.profile2.ReferencesInjector;

import tl.c_2;

public abstract class ReferencesBaseActivity extends AppCompatActivity implements c_2 {

  /**
   * Volatile, so a thread that sees a non-null value in the unlocked first check also sees a fully
   * built object.
   */
  private volatile rl.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  ReferencesBaseActivity() {
    // Registering here, during construction, means every instance carries the listener that calls
    // inject.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    A1(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory D() {
    return ql.a_2.a(this, super.D());
  }

  @Override
  public final Object j() {
    return getComponentManager().j();
  }

  // Lazily creates the component manager with double-checked locking.
  public final rl.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can supply its own manager; getComponentManager calls it at most once
   * per instance.
   */
  protected rl.a_2 createComponentManager() {
    return new rl.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a second listener callback returns at once.
      injected = true;
      ((ReferencesInjector) j()).inject(((ReferencesActivity) tl.e_2.a(this)));
    }
  }
}
