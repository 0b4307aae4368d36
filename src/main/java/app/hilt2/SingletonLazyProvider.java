/*
 * Calls the wrapped provider on the first request and returns that cached instance afterwards.
 * Double-checked locking on a volatile field stops concurrent first calls from building twice.
 */
package app.hilt2;

import components.GeneratedComponentManager;

public final class SingletonLazyProvider implements GeneratedComponentManager {

  private final Provider provider;

  private final Object lock = new Object();

  private volatile Object instance;

  public SingletonLazyProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object generatedComponent() {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = provider.get();
        }
      }
    }
    return instance;
  }
}
