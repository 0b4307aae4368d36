/*
 * Shows a flat list of MyDaySection items in a RecyclerView, turning each section kind into a view
 * type and a matching view holder. getItemViewType picks the type from the section's class,
 * onCreateViewHolder builds the holder for that type, and onBindViewHolder picks the bind path by
 * the holder's class and casts the item to the section that holder expects, so the three must stay
 * in step. Task cards go through TaskCardFactory for their view type, creation and binding. List
 * updates run through ListAdapter with SectionDiffCallback.
 */
package app.myday2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.taskcard.TaskCardFactory

/**
 * Adapter for My Day screen with heterogeneous section types:
 * - Header (time of day group)
 * - Task cards (delegated to TaskCardFactory)
 * - Articles, Recipes, Challenges, Community sections
 *
 * Uses DiffUtil for list updates.
 */
class MyDayAdapter(
    private val taskCardFactory: TaskCardFactory,
    private val challengeSectionArgs: ChallengeSectionArgs,
    private val recipeSectionArgs: RecipeSectionArgs,
    private val articleSectionArgs: ArticleSectionArgs,
    private val communitySectionArgs: CommunitySectionArgs
) : ListAdapter<MyDaySection, RecyclerView.ViewHolder>(SectionDiffCallback()) {

  /**
   * Each pool is passed into every challenge or community holder this adapter creates, so all
   * holders of one kind share a single pool instance instead of each having its own.
   */
  private val challengeViewPool = RecyclerView.RecycledViewPool()
  private val communityViewPool = RecyclerView.RecycledViewPool()

  override fun getItemViewType(position: Int): Int {
    // For a position outside currentList this falls back to the base implementation instead of
    // calling getItem, which would read past the list.
    if (position < 0 || position >= currentList.size) {
      return super.getItemViewType(position)
    }

    // Task sections take their type from the factory based on the task itself, so different tasks
    // can map to different card layouts. The else branch is required because Base is an abstract,
    // non-sealed class.
    return when (val section = getItem(position)) {
      is MyDaySection.Header -> ViewTypes.MY_DAY_HEADER
      is MyDaySection.ActiveTasks -> taskCardFactory.viewTypeOf(section.activeTask)
      is MyDaySection.Recipes -> ViewTypes.RECIPE
      is MyDaySection.Articles -> ViewTypes.ARTICLE
      is MyDaySection.Challenges -> ViewTypes.CHALLENGE
      is MyDaySection.Communities -> ViewTypes.COMMUNITY
      else -> super.getItemViewType(position)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The item is read once, and each branch casts it to the section type its holder expects. If
    // getItemViewType and onCreateViewHolder disagree, the mismatch shows up here as a
    // ClassCastException.
    val item = getItem(position)

    when (holder) {
      is MyDayHeaderViewHolder -> {
        item as MyDaySection.Header
        holder.bind(item)
      }
      is CommunitySectionViewHolder -> {
        item as MyDaySection.Communities
        holder.bind(item)
      }
      is RecipeViewHolder -> {
        item as MyDaySection.Recipes
        holder.bindRecipe(item)
      }
      is ArticleCardViewHolder -> {
        item as MyDaySection.Articles
        holder.bind(item)
      }
      is ChallengeSectionViewHolder -> {
        item as MyDaySection.Challenges
        holder.bind(item)
      }
      else -> {
        // Check if it's a task card holder using TaskCardFactory
        if (taskCardFactory.isSupportedHolder(holder)) {
          // Any holder the factory claims is treated as a task card, so the item must be
          // ActiveTasks.
          item as MyDaySection.ActiveTasks
          taskCardFactory.bind(holder, item.activeTask)
        } else {
          throw IllegalArgumentException("Unknown view holder $holder")
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    return when (viewType) {
      // The section args reach each holder only at creation time; the community and challenge
      // holders also receive the shared pools.
      ViewTypes.MY_DAY_HEADER -> MyDayHeaderViewHolder.create(inflater, parent)
      ViewTypes.COMMUNITY -> CommunitySectionViewHolder.create(
        inflater, parent, communitySectionArgs, communityViewPool
      )
      ViewTypes.RECIPE -> RecipeViewHolder.create(inflater, parent, recipeSectionArgs)
      ViewTypes.ARTICLE -> ArticleCardViewHolder.create(inflater, parent, articleSectionArgs)
      ViewTypes.CHALLENGE -> ChallengeSectionViewHolder.create(
        inflater, parent, challengeSectionArgs, challengeViewPool
      )
      else -> {
        // Any type outside ViewTypes must be one the factory recognises, and anything else is
        // rejected here.
        if (!TaskCardFactory.isTaskCardViewType(viewType)) {
          throw IllegalArgumentException("Unknown view type $viewType")
        }
        // Task card view types handled by factory
        taskCardFactory.createViewHolder(viewType, inflater, parent)
      }
    }
  }

  /**
   * DiffUtil callback for MyDaySection items.
   * Simple data classes allow using standard equality.
   */
  class SectionDiffCallback : DiffUtil.ItemCallback<MyDaySection>() {
    /**
     * Identity and contents both use equals. For the data classes this compares every field, so an
     * item whose data changes is treated as a removal plus an insertion rather than an update.
     * Communities does not override equals, so two separate instances never match.
     */
    override fun areItemsTheSame(oldItem: MyDaySection, newItem: MyDaySection): Boolean {
      return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MyDaySection, newItem: MyDaySection): Boolean {
      return oldItem == newItem
    }
  }

  // Non-task-card view types for My Day sections
  object ViewTypes {
    /**
     * These ids must not overlap the ids returned by TaskCardFactory.viewTypeOf, because
     * onCreateViewHolder checks these first.
     */
    const val MY_DAY_HEADER = 0
    const val COMMUNITY = 2
    const val RECIPE = 3
    const val ARTICLE = 4
    const val CHALLENGE = 5
  }

  companion object {
    /**
     * Checks if a view type belongs to a task card.
     * Used by SectionItemDecoration.
     */
    fun isSectionViewType(viewType: Int): Boolean {
      // Despite its name, this returns true only for task card view types, as decided by the
      // factory.
      return TaskCardFactory.isTaskCardViewType(viewType)
    }
  }
}
