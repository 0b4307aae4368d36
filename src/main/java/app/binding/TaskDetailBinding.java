/*
 * Binds a view tree rooted at a CoordinatorLayout that holds task texts, an article card, recipe
 * headers, two lists, a note input, a button and a warning text. bind looks every child up by id
 * in a fixed order. Three of these are included layouts, which it finds as plain views and wraps
 * in an ItemHeaderListBinding or a VideoItemBinding. If any lookup returns null it throws a
 * NullPointerException naming the first absent id; otherwise the private constructor stores every
 * reference.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.NoteInputView;
import com.norvolio.wannawell.ui.custom.TaskParentChallengeView;

public final class TaskDetailBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind casts the given root to CoordinatorLayout, so the
   * layout must have one at its top.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView articleCard;

  @NonNull
  public final ConstraintLayout articleContainer;

  @NonNull
  public final MaterialTextView articleDuration;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final MaterialCardView articleInfoContainerCard;

  @NonNull
  public final MaterialTextView articleTitle;

  @NonNull
  public final MaterialButton completeTaskButton;

  @NonNull
  public final MaterialTextView nonCompletableTaskWarning;

  /**
   * The view at note_input_view must be of this custom class, because the generic lookup result is
   * cast on assignment and any other class throws ClassCastException.
   */
  @NonNull
  public final NoteInputView noteInputView;

  /**
   * Typed as plain View, so any view class at popup_top_line is accepted.
   */
  @NonNull
  public final View popupTopLine;

  @NonNull
  public final MaterialTextView recipeHeader;

  @NonNull
  public final MaterialTextView recipeTypeHeader;

  /**
   * Holds the binding built from the view at recommended_recipe rather than that view itself.
   */
  @NonNull
  public final ItemHeaderListBinding recommendedRecipe;

  /**
   * Same binding class as recommendedRecipe but built from a second view, so the two are told
   * apart only by the ids recommended_recipe and recommended_recipe_type.
   */
  @NonNull
  public final ItemHeaderListBinding recommendedRecipeType;

  /**
   * rvTaskDirectives and tlcProductRecycler are separate RecyclerViews; this class sets no adapter
   * or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvTaskDirectives;

  /**
   * Found by id like any other child. The lookup searches the whole subtree below each child of
   * the root, so views nested inside this container are still found directly.
   */
  @NonNull
  public final ConstraintLayout scrollContentContainer;

  @NonNull
  public final MaterialTextView taskDescription;

  @NonNull
  public final TaskParentChallengeView taskParentChallengeCard;

  @NonNull
  public final MaterialTextView taskTitle;

  @NonNull
  public final RecyclerView tlcProductRecycler;

  @NonNull
  public final MaterialTextView tlcProductTitle;

  /**
   * The binding built from the view at video_section, handled like the two recipe fields.
   */
  @NonNull
  public final VideoItemBinding videoSection;

  /**
   * Private and unchecked; every argument comes from bind after its null check, in the same order
   * as the fields.
   */
  private TaskDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView articleCard, @NonNull ConstraintLayout articleContainer,
      @NonNull MaterialTextView articleDuration, @NonNull ImageView articleImage,
      @NonNull MaterialCardView articleInfoContainerCard, @NonNull MaterialTextView articleTitle,
      @NonNull MaterialButton completeTaskButton,
      @NonNull MaterialTextView nonCompletableTaskWarning, @NonNull NoteInputView noteInputView,
      @NonNull View popupTopLine, @NonNull MaterialTextView recipeHeader,
      @NonNull MaterialTextView recipeTypeHeader, @NonNull ItemHeaderListBinding recommendedRecipe,
      @NonNull ItemHeaderListBinding recommendedRecipeType, @NonNull RecyclerView rvTaskDirectives,
      @NonNull ConstraintLayout scrollContentContainer, @NonNull MaterialTextView taskDescription,
      @NonNull TaskParentChallengeView taskParentChallengeCard,
      @NonNull MaterialTextView taskTitle, @NonNull RecyclerView tlcProductRecycler,
      @NonNull MaterialTextView tlcProductTitle, @NonNull VideoItemBinding videoSection) {
    this.rootView = rootView;
    this.articleCard = articleCard;
    this.articleContainer = articleContainer;
    this.articleDuration = articleDuration;
    this.articleImage = articleImage;
    this.articleInfoContainerCard = articleInfoContainerCard;
    this.articleTitle = articleTitle;
    this.completeTaskButton = completeTaskButton;
    this.nonCompletableTaskWarning = nonCompletableTaskWarning;
    this.noteInputView = noteInputView;
    this.popupTopLine = popupTopLine;
    this.recipeHeader = recipeHeader;
    this.recipeTypeHeader = recipeTypeHeader;
    this.recommendedRecipe = recommendedRecipe;
    this.recommendedRecipeType = recommendedRecipeType;
    this.rvTaskDirectives = rvTaskDirectives;
    this.scrollContentContainer = scrollContentContainer;
    this.taskDescription = taskDescription;
    this.taskParentChallengeCard = taskParentChallengeCard;
    this.taskTitle = taskTitle;
    this.tlcProductRecycler = tlcProductRecycler;
    this.tlcProductTitle = tlcProductTitle;
    this.videoSection = videoSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup and breaks on null, so the message after the block
    // names the first absent view in this order. With article_image and task_title both missing,
    // it names article_image.
    missingId: {
      id = R.id.article_card;
      MaterialCardView articleCard = ViewBindings.findChildViewById(rootView, id);
      if (articleCard == null) {
        break missingId;
      }

      id = R.id.article_container;
      ConstraintLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      id = R.id.article_duration;
      MaterialTextView articleDuration = ViewBindings.findChildViewById(rootView, id);
      if (articleDuration == null) {
        break missingId;
      }

      id = R.id.article_image;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_info_container_card;
      MaterialCardView articleInfoContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (articleInfoContainerCard == null) {
        break missingId;
      }

      id = R.id.article_title;
      MaterialTextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.complete_task_button;
      MaterialButton completeTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (completeTaskButton == null) {
        break missingId;
      }

      id = R.id.non_completable_task_warning;
      MaterialTextView nonCompletableTaskWarning = ViewBindings.findChildViewById(rootView, id);
      if (nonCompletableTaskWarning == null) {
        break missingId;
      }

      id = R.id.note_input_view;
      NoteInputView noteInputView = ViewBindings.findChildViewById(rootView, id);
      if (noteInputView == null) {
        break missingId;
      }

      id = R.id.popup_top_line;
      View popupTopLine = ViewBindings.findChildViewById(rootView, id);
      if (popupTopLine == null) {
        break missingId;
      }

      id = R.id.recipe_header;
      MaterialTextView recipeHeader = ViewBindings.findChildViewById(rootView, id);
      if (recipeHeader == null) {
        break missingId;
      }

      id = R.id.recipe_type_header;
      MaterialTextView recipeTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (recipeTypeHeader == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View. The null check here covers only the
      // include itself, and the nested binding is built from it on the next line.
      id = R.id.recommended_recipe;
      View recommendedRecipe = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecipe == null) {
        break missingId;
      }
      ItemHeaderListBinding binding_recommendedRecipe = ItemHeaderListBinding.bind(recommendedRecipe);

      // recommended_recipe_type goes through the same two steps, giving a second, separate
      // ItemHeaderListBinding instance.
      id = R.id.recommended_recipe_type;
      View recommendedRecipeType = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecipeType == null) {
        break missingId;
      }
      ItemHeaderListBinding binding_recommendedRecipeType = ItemHeaderListBinding.bind(recommendedRecipeType);

      id = R.id.rv_task_directives;
      RecyclerView rvTaskDirectives = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskDirectives == null) {
        break missingId;
      }

      id = R.id.scroll_content_container;
      ConstraintLayout scrollContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentContainer == null) {
        break missingId;
      }

      id = R.id.task_description;
      MaterialTextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.task_parent_challenge_card;
      // The result is cast to TaskParentChallengeView on assignment, so this id must point at a
      // view of that class.
      TaskParentChallengeView taskParentChallengeCard = ViewBindings.findChildViewById(rootView, id);
      if (taskParentChallengeCard == null) {
        break missingId;
      }

      id = R.id.task_title;
      MaterialTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.tlc_product_recycler;
      RecyclerView tlcProductRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tlcProductRecycler == null) {
        break missingId;
      }

      id = R.id.tlc_product_title;
      MaterialTextView tlcProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlcProductTitle == null) {
        break missingId;
      }

      // The last lookup, again for an included layout; its view is wrapped by
      // VideoItemBinding.bind before the constructor runs.
      id = R.id.video_section;
      View videoSection = ViewBindings.findChildViewById(rootView, id);
      if (videoSection == null) {
        break missingId;
      }
      VideoItemBinding binding_videoSection = VideoItemBinding.bind(videoSection);

      // This line is reached only when every lookup succeeds. The cast to CoordinatorLayout
      // happens only here, after all child checks, and the three nested bindings are passed in
      // place of their views.
      return new TaskDetailBinding((CoordinatorLayout) rootView, articleCard, articleContainer,
          articleDuration, articleImage, articleInfoContainerCard, articleTitle, completeTaskButton,
          nonCompletableTaskWarning, noteInputView, popupTopLine, recipeHeader, recipeTypeHeader,
          binding_recommendedRecipe, binding_recommendedRecipeType, rvTaskDirectives,
          scrollContentContainer, taskDescription, taskParentChallengeCard, taskTitle,
          tlcProductRecycler, tlcProductTitle, binding_videoSection);
    }
    // Names the missing view, for example "com.norvolio.wannawell:id/video_section".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
