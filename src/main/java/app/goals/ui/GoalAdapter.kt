package app.goals.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoalItem as GoalItemBinding
import app.extensions.getColor
import app.extensions.load
import app.goals.ColorSet
import app.goals.SelectableGoalViewColors
import app.goals.model.GoalItem
import app.goals.model.GoalState
import com.norvolio.wannawell.R

/**
 * Tapping a row only reports the item through onGoalSelectionToggled. Rows change state only when
 * a new list with an updated GoalItem state is submitted.
 */
class GoalAdapter(
    private val colors: SelectableGoalViewColors = createDefaultColors(),
    private val onGoalSelectionToggled: (GoalItem) -> Unit
) : ListAdapter<GoalItem, GoalAdapter.GoalViewHolder>(GoalDiffCallback()) {

    companion object {
        /**
         * Provides default colors for the different goal states (selected, non-selected, disabled).
         *
         * This method returns a [SelectableGoalViewColors] object that contains color sets for
         * three goal states:
         * - **Selected**: background, icon, text, and stroke colors indicating an active/selected goal.
         * - **Unselected**: background, icon, text, and stroke colors indicating a non-selected goal.
         * - **Disabled**: background, icon, text, and stroke colors for a disabled goal.
         *
         * The default colors are sourced from predefined resource values.
         */
        fun createDefaultColors(): SelectableGoalViewColors {
            // These are color resource ids, not color ints. Each holder turns them into ints with
            // resolve() on every bind. Disabled shares the unselected white background and differs
            // only by its gray icon, text and stroke.
            return SelectableGoalViewColors(
                selectedColors = ColorSet(
                    background = R.color.blue_nebula_02,
                    icon = R.color.black,
                    text = R.color.black,
                    stroke = R.color.blue_nebula
                ),
                unselectedColors = ColorSet(
                    background = android.R.color.white,
                    icon = R.color.black,
                    text = R.color.black,
                    stroke = R.color.border_color
                ),
                disabledColor = ColorSet(
                    background = android.R.color.white,
                    icon = R.color.light_gray,
                    text = R.color.light_gray,
                    stroke = R.color.light_gray
                ),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself. Passing parent
        // still lets the item layout's params be applied.
        val binding = GoalItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GoalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        // Any null entry in the submitted list fails here instead of binding an empty row.
        val goalItem = getItem(position)!!
        holder.bind(goalItem)
    }

    /**
     * A ViewHolder class responsible for holding and binding data to the UI for each goal item.
     *
     * This ViewHolder is used to display the details of a specific goal item in a RecyclerView.
     * It binds the goal data, including the goal name, image, and state, and sets the appropriate
     * colors for different goal states (selected, unselected, or disabled).
     */
    inner class GoalViewHolder(
        private val binding: GoalItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun bindSelectedColors() =
            applyColors(
                background = colors.selectedColors.background.resolve(),
                icon = colors.selectedColors.icon.resolve(),
                text = colors.selectedColors.text.resolve(),
                stroke = colors.selectedColors.stroke.resolve()
            )

        private fun bindUnselectedColors() =
            applyColors(
                background = colors.unselectedColors.background.resolve(),
                icon = colors.unselectedColors.icon.resolve(),
                text = colors.unselectedColors.text.resolve(),
                stroke = colors.unselectedColors.stroke.resolve()
            )

        private fun bindDisabledColors() =
            applyColors(
                background = colors.disabledColor.background.resolve(),
                icon = colors.disabledColor.icon.resolve(),
                text = colors.disabledColor.text.resolve(),
                stroke = colors.disabledColor.stroke.resolve()
            )

        /**
         * Resolves the color value from a color resource ID.
         *
         * @receiver The resource ID of the color.
         * @return The resolved color value as an integer.
         */
        fun Int.resolve(): Int = getColor(binding.root.context, this)

        /**
         * Binds a [GoalItem] to the UI components of the view holder.
         *
         * This method updates the UI to display the goal's name and image, sets up a click listener
         * for the view to handle goal selection, and applies the correct colors based on the goal's state.
         *
         * @param item The [GoalItem] containing the data to be displayed, including the goal's details and state.
         */
        fun bind(item: GoalItem) {
            val goal = item.goal2.goal
            binding.goalName.text = goal.name
            binding.goalImage.load(item.goal2.imageUrl)
            // Setting the listener on each bind replaces the previous one. A recycled holder
            // therefore never reports the item it showed before.
            binding.root.setOnClickListener {
                onGoalSelectionToggled(item)
            }
            // Holders are recycled, so colors must be applied on every bind. Otherwise a row would
            // keep the colors of the item it last showed.
            bindState(item.state)
        }

        /**
         * Sets the colors of the UI components based on the visual representation of the state.
         *
         * @param state The state of the goal.
         * @see GoalState
         */
        private fun bindState(state: GoalState) {
            // Any state other than these three leaves the holder's previously applied colors in
            // place.
            when (state) {
                GoalState.Selected -> bindSelectedColors()
                GoalState.Unselected -> bindUnselectedColors()
                GoalState.Disabled -> bindDisabledColors()
                else -> Unit
            }
        }

        /**
         * All four arguments are already-resolved color ints, not resource ids.
         */
        private fun applyColors(background: Int, icon: Int, text: Int, stroke: Int) {
            binding.containerCard.setCardBackgroundColor(background)
            // The icon color tints whatever image load() puts into goalImage.
            binding.goalImage.imageTintList = ColorStateList.valueOf(icon)
            binding.goalName.setTextColor(text)
            binding.containerCard.strokeColor = stroke
        }
    }

    /**
     * Callback to handle the difference between two lists of GoalItems.
     */
    class GoalDiffCallback : DiffUtil.ItemCallback<GoalItem>() {

        /**
         * Identity is the goal id alone, so a changed selection state is a content change.
         * DiffUtil then rebinds the row in place rather than removing and inserting it.
         */
        override fun areItemsTheSame(oldItem: GoalItem, newItem: GoalItem): Boolean =
            oldItem.goal2.goal.id == newItem.goal2.goal.id

        /**
         * This relies on GoalItem.equals, so any difference that equals sees triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: GoalItem, newItem: GoalItem): Boolean =
            oldItem == newItem
    }
}
