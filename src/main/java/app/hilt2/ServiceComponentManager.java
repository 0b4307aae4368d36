/*
 * Lazily builds and caches one component per service, using a builder from the application's entry
 * point with the service bound in.
 */
package app.hilt2;

import android.app.Application;
import android.app.Service;

import app.inject.ServiceComponentBuilder;

import components.GeneratedComponentManager;
import components.Preconditions;

import entrypoints.EntryPoints;

public final class ServiceComponentManager implements GeneratedComponentManager {

  private final Service service;
  private Object component;

  public ServiceComponentManager(Service service) {this.service = service; }

  private Object createComponent() {
    Application application = service.getApplication();
    // The service's application must be a component manager; otherwise the state check fails with
    // a message naming the actual class.
    Preconditions.checkState(
            application instanceof GeneratedComponentManager,
            "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s",
            application.getClass());
    return EntryPoints.get(application, ServiceComponentBuilderEntryPoint.class)
            .serviceComponentBuilder()
            .service(service)
            .build();
  }

  @Override
  public Object generatedComponent() {
    // No lock guards this check: a component is built by whichever call first finds the field
    // null.
    if (component == null) {
      component = createComponent();
    }
    return component;
  }

  public interface ServiceComponentBuilderEntryPoint {

    ServiceComponentBuilder serviceComponentBuilder();
  }
}
