/*
 * Keeps a ViewModelComponent alive in the owning activity's ViewModelStore. On the first request a
 * ViewModelProvider is asked for a holder view model. When none is stored yet, the factory builds
 * a component from the application's entry point and wraps it in a holder. Because the store keeps
 * the holder while the activity is recreated, the same component comes back until the store clears
 * it. At that point the holder releases the component's factory.
 */
package app.hilt2;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.inject.AppComponentBuilder;

import components.GeneratedComponentManager;

import entrypoints.EntryPoints;

import retained.ApplicationEntryPoints;
import retained.ViewModelComponentFactory;

import retainedimpl.ViewModelComponentFactoryImpl;

import scopes.ViewModelComponent;

public final class ApplicationComponentManager
        implements GeneratedComponentManager {

  public interface ApplicationComponentBuilderEntryPoint {
    AppComponentBuilder componentBuilder();
  }

  public interface ViewModelGeneratedComponentBuilderEntryPoint {
    ViewModelComponentFactory getComponentFactory();
  }

  abstract static class ViewModelComponentModule {
    static ViewModelComponentFactory createComponentFactory() {
      return new ViewModelComponentFactoryImpl();
    }
  }

  static final class ViewModelComponentHolder extends ViewModel {
    private final ViewModelComponent component;

    ViewModelComponentHolder(ViewModelComponent component) {
      this.component = component;
    }

    @Override
    protected void onCleared() {
      super.onCleared();
      // Reaches the component factory through the component's own entry point and releases it;
      // this requires the factory to be a ViewModelComponentFactoryImpl, or the cast throws.
      ViewModelGeneratedComponentBuilderEntryPoint entryPoint =
              EntryPoints.get(component, ViewModelGeneratedComponentBuilderEntryPoint.class);
      ((ViewModelComponentFactoryImpl) (entryPoint.getComponentFactory())).release();
    }

    ViewModelComponent getComponent() {
      return component;
    }
  }

  private final Context context;
  private final ViewModelStoreOwner storeOwner;
  private final Object lock = new Object();
  private volatile ViewModelComponent component;

  ApplicationComponentManager(ComponentActivity storeOwner) {
    this.storeOwner = storeOwner;
    // The activity serves both as the store owner and as the context used for the application
    // entry point lookup.
    this.context = storeOwner;
  }

  private ViewModelComponent createComponent() {
    ViewModelProvider viewModelProvider = createViewModelProvider(storeOwner, context);
    // Returns the holder already in the store if there is one, so the factory below runs only once
    // per store.
    ViewModelComponentHolder holder =  viewModelProvider.get(ViewModelComponentHolder.class);
    return holder.getComponent();
  }

  private ViewModelProvider createViewModelProvider(
          ViewModelStoreOwner storeOwner, Context context) {
    ViewModelProvider.Factory factory =
            new ViewModelProvider.Factory() {
              @Override
              public <T extends ViewModel> T create(Class<T> modelClass) {
                // Runs only when the store has no holder; the unchecked cast holds because this
                // class only asks the provider for ViewModelComponentHolder.
                ApplicationComponentBuilderEntryPoint appComponentBuilderEntryPoint =
                        ApplicationEntryPoints.get(context, ApplicationComponentBuilderEntryPoint.class);
                ViewModelComponent component = appComponentBuilderEntryPoint.componentBuilder().build();
                return (T)new ViewModelComponentHolder(component);
              }
            };
    return new ViewModelProvider(storeOwner, factory);
  }

  @Override
  public ViewModelComponent generatedComponent() {
    // Same double-checked locking as the other managers; the volatile field makes the component
    // visible to every thread once it is set.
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
