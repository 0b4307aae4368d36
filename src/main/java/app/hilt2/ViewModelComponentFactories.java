/*
 * Exposes the view model component factory from ApplicationComponentManager's module as a static
 * provider method with a not-null check.
 */
package app.hilt2;

import checks.Preconditions;

import modules.Module;

import retained.ViewModelComponentFactory;

public abstract class ViewModelComponentFactories implements Module {
  public static ViewModelComponentFactory getComponentFactory() {
    return Preconditions.checkNotNull(ApplicationComponentManager.ViewModelComponentModule.createComponentFactory());
  }
}
