/*
 * Binds a recipe list screen in a ConstraintLayout: subtitle and description texts, an included
 * no-result card, a no-result layout, a searchable toolbar, a content container and the recipes
 * RecyclerView. The caller inflates the layout and passes its root to bind. bind checks the seven
 * IDs in order and builds the binding only once all of them are present. The included card becomes
 * a nested NoResultBinding, so its views are reached through noResultCard. The first absent ID
 * ends binding with a NullPointerException that names it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.SearchableContentToolbar;

public final class RecipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView allRecipeListSubtitle;

  /**
   * Nested binding for the card included under no_result_card_recipe_list.
   */
  @NonNull
  public final NoResultBinding noResultCard;

  /**
   * A separate ConstraintLayout from no_result_layout; this binding holds both it and the nested
   * card but sets no visibility on either.
   */
  @NonNull
  public final ConstraintLayout noResultLayout;

  @NonNull
  public final SearchableContentToolbar recipeCategoryListToolbar;

  @NonNull
  public final ConstraintLayout recipeListContentContainer;

  @NonNull
  public final MaterialTextView recipeListDescriptionText;

  @NonNull
  public final RecyclerView recipesRecycler;

  /**
   * Parameter names differ from the fields they fill: subtitleText fills allRecipeListSubtitle,
   * toolbar fills recipeCategoryListToolbar, and contentContainer fills
   * recipeListContentContainer.
   */
  private RecipeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView subtitleText, @NonNull NoResultBinding noResultCard,
      @NonNull ConstraintLayout noResultLayout, @NonNull SearchableContentToolbar toolbar,
      @NonNull ConstraintLayout contentContainer, @NonNull MaterialTextView descriptionText,
      @NonNull RecyclerView recipesRecycler) {
    this.rootView = rootView;
    this.allRecipeListSubtitle = subtitleText;
    this.noResultCard = noResultCard;
    this.noResultLayout = noResultLayout;
    this.recipeCategoryListToolbar = toolbar;
    this.recipeListContentContainer = contentContainer;
    this.recipeListDescriptionText = descriptionText;
    this.recipesRecycler = recipesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_recipe_list_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.no_result_card_recipe_list;
      // Found as a plain View and then wrapped; the nested bind runs before no_result_layout is
      // searched, so a failure inside it surfaces first.
      View noResultCard = ViewBindings.findChildViewById(rootView, id);
      if (noResultCard == null) {
        break missingId;
      }
      NoResultBinding binding_noResultCard = NoResultBinding.bind(noResultCard);

      id = R.id.no_result_layout;
      ConstraintLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.recipe_category_list_toolbar;
      // The view under recipe_category_list_toolbar must be a SearchableContentToolbar, or the
      // assignment from the generic lookup throws ClassCastException.
      SearchableContentToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recipe_list_content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.recipe_list_description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.rv_recipe_list;
      RecyclerView recipesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recipesRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RecipeListBinding((ConstraintLayout) rootView, subtitleText, binding_noResultCard,
          noResultLayout, toolbar, contentContainer, descriptionText, recipesRecycler);
    }
    // Example: if every ID up to recipe_list_description_text is found but rv_recipe_list is not,
    // id holds R.id.rv_recipe_list and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
