/*
 * Builds and caches one component per activity. On the first request it checks that the
 * application is a component manager. It then asks a view-model-retained parent manager for an
 * activity component builder, binds the activity and builds. Later calls return the cached object.
 */
package app.hilt2;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import app.inject.ActivityComponentBuilder;

import components.GeneratedComponentManager;

import entrypoints.EntryPoints;

public class ActivityComponentManager implements GeneratedComponentManager {

  protected final Activity activity;

  private final GeneratedComponentManager componentManager;

  private final Object lock = new Object();

  private volatile Object component;

  public ActivityComponentManager(Activity activity) {
    this.activity = activity;
    // The activity must be a ComponentActivity; otherwise this cast throws ClassCastException
    // during construction.
    this.componentManager = new ApplicationComponentManager((ComponentActivity) activity);
  }

  protected Object createComponent() {
    if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
      // The hint differs when the application's class is exactly Application, meaning no custom
      // application class is in use, from the case where some other class was found.
      throw new IllegalStateException(
          "Hilt Activity must be attached to an @HiltAndroidApp Application. "
              + (
                  (Application.class.equals(activity.getApplication().getClass()))
                      ?
                      "Did you forget to specify your Application's class name in your manifest's <application />'s "
                          + "android:name attribute?"
                      :
                      "Found: " + activity.getApplication().getClass()));
    }
    return EntryPoints.get(componentManager, ActivityComponentBuilderEntryPoint.class)
            .componentBuilder()
            .activity(activity)
            .build();
  }

  public interface ActivityComponentBuilderEntryPoint {
    ActivityComponentBuilder componentBuilder();
  }

  @Override
  public Object generatedComponent() {
    // Double-checked locking: the volatile field lets readers skip the lock once the component is
    // set, and the second check inside stops two threads from both building it.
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
