/*
 * Sets the scheduler field on a RecipeDetailFragment directly, so an injector can supply this
 * dependency after the fragment is constructed.
 */
package adapters2;

import com.norvolio.wannawell.ui.library.recipe.detail.RecipeDetailFragment;

import scheduling.Scheduler;

public abstract class RecipeDetailFieldInjections {
  public static void injectScheduler(
      RecipeDetailFragment instance,
      Scheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
