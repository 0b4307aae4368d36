/*
 * Lazily builds one component per fragment from its host activity, and creates context wrappers
 * tied to the fragment's lifecycle. Building requires the fragment to be attached and its host to
 * be a component manager. The onFragmentAttach hook runs after those checks and before the host's
 * builder binds the fragment.
 */
package app.hilt2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.inject.FragmentComponentBuilder;

import components.GeneratedComponentManager;
import components.Preconditions;

import entrypoints.EntryPoints;

public class FragmentComponentManager implements
        GeneratedComponentManager {

  private final Fragment fragment;

  private final Object lock = new Object();

  private volatile Object component;

  public FragmentComponentManager(Fragment fragment) {
    this.fragment = fragment;
  }

  private Object createComponent() {
    // getHost() is null before the fragment is attached, so a request made too early fails here
    // rather than later with a NullPointerException.
    Preconditions.checkNotNull(fragment.getHost(), "Hilt Fragments must be attached before creating the component.");
    Preconditions.checkState(
            fragment.getHost() instanceof GeneratedComponentManager,
            "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
            fragment.getHost().getClass());
    onFragmentAttach(fragment);

    return EntryPoints.get(fragment.getHost(), FragmentComponentBuilderEntryPoint.class)
            .fragmentComponentBuilder()
            .fragment(fragment)
            .build();
  }

  /**
   * Empty hook for subclasses, called once the host checks pass and before the component is built.
   */
  protected void onFragmentAttach(Fragment fragment) {
  }

  public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
    return new FragmentContextWrapper(base, fragment);
  }

  public static ContextWrapper createInflaterContextWrapper(LayoutInflater baseInflater,
                                                            Fragment fragment) {
    return new FragmentContextWrapper(baseInflater, fragment);
  }

  public static final Context findBaseContext(Context wrapper) {
    Context context = wrapper;
    // Unwraps nested wrappers until it reaches an Activity or a context that is not a wrapper. For
    // example, a FragmentContextWrapper around an activity returns the activity. The Activity test
    // is needed because Activity itself extends ContextWrapper and would otherwise be unwrapped
    // further.
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context;
  }

  public interface FragmentComponentBuilderEntryPoint {
    FragmentComponentBuilder fragmentComponentBuilder();
  }
  @Override
  public Object generatedComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }
}
