/*
 * Binds a recipe-list screen whose root is a FrameLayout holding a loading view, two RecyclerViews
 * and an included no-result card. bind is the only entry point, so the layout must be inflated
 * elsewhere. It checks each child by id in order and throws on the first that is absent. It wraps
 * the included card in its own NoResultBinding rather than storing the raw view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.LoadingView;

public final class RecipeListBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a view; its root is the child with id no_result_card_recipe_list.
   */
  @NonNull
  public final NoResultBinding noResultCard;

  @NonNull
  public final LoadingView recipeListLoadingView;

  @NonNull
  public final RecyclerView rvGoalRecipe;

  @NonNull
  public final RecyclerView rvRecipeList;

  private RecipeListBinding2(@NonNull FrameLayout rootView, @NonNull NoResultBinding noResultCard,
      @NonNull LoadingView recipeListLoadingView, @NonNull RecyclerView rvGoalRecipe,
      @NonNull RecyclerView rvRecipeList) {
    this.rootView = rootView;
    this.noResultCard = noResultCard;
    this.recipeListLoadingView = recipeListLoadingView;
    this.rvGoalRecipe = rvGoalRecipe;
    this.rvRecipeList = rvRecipeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListBinding2 bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    missingId: {
      id = R.id.no_result_card_recipe_list;
      View noResultCard = ViewBindings.findChildViewById(rootView, id);
      if (noResultCard == null) {
        break missingId;
      }
      // Runs only after the card was found, so NoResultBinding.bind is never handed null. It also
      // runs before the later lookups, so it is called even if a RecyclerView turns out to be
      // missing.
      NoResultBinding binding_noResultCard = NoResultBinding.bind(noResultCard);

      id = R.id.recipe_list_loading_view;
      LoadingView recipeListLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (recipeListLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_goal_recipe;
      RecyclerView rvGoalRecipe = ViewBindings.findChildViewById(rootView, id);
      if (rvGoalRecipe == null) {
        break missingId;
      }

      id = R.id.rv_recipe_list;
      RecyclerView rvRecipeList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipeList == null) {
        break missingId;
      }

      return new RecipeListBinding2((FrameLayout) rootView, binding_noResultCard,
          recipeListLoadingView, rvGoalRecipe, rvRecipeList);
    }
    // id still names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
