/*
 * Context wrapper for a fragment that hands out a LayoutInflater cloned into itself, so views
 * inflated through it see this wrapper as their context. It registers a lifecycle observer that
 * clears its fragment and inflater references when the fragment is destroyed.
 */
package app.hilt2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import components.Preconditions;

public final class FragmentContextWrapper extends ContextWrapper {
  // Drops the fragment and inflater references once the fragment is destroyed
  private final LifecycleEventObserver lifecycleObserver =
          new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
              if (event == Lifecycle.Event.ON_DESTROY) {
                fragment = null;
                baseInflater = null;
                cachedInflater = null;
              }
            }
          };
  private LayoutInflater baseInflater = null;
  private LayoutInflater cachedInflater;

  private Fragment fragment;
  FragmentContextWrapper(Context base, Fragment fragment) {
    // Both constructors reject null arguments and register the observer on the fragment's
    // lifecycle.
    super(Preconditions.checkNotNull(base));
    this.fragment = Preconditions.checkNotNull(fragment);
    fragment.getLifecycle().addObserver(lifecycleObserver);
  }

  FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
    super(Preconditions.checkNotNull(Preconditions.checkNotNull(baseInflater).getContext()));
    this.baseInflater = baseInflater;
    this.fragment = Preconditions.checkNotNull(fragment);
    fragment.getLifecycle().addObserver(lifecycleObserver);
  }

  @Override
  public Object getSystemService(String name) {
    // Any service other than the layout inflater is passed straight to the base context.
    if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
      return getBaseContext().getSystemService(name);
    }
    // The clone is made once and then reused. The base inflater comes from the constructor or, if
    // none was given, from the base context.
    if (cachedInflater == null) {
      if (baseInflater == null) {
        baseInflater = (LayoutInflater) getBaseContext().getSystemService(name);
      }
      cachedInflater = baseInflater.cloneInContext(this);
    }
    return cachedInflater;
  }
}
