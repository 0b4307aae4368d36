/*
 * Binds one water-tracker task to its card in a RecyclerView list and sends the card's clicks to
 * the callbacks held in WaterTrackerTaskCardArgs. bind fills the texts and progress first, then
 * the done state and swipe setup, then the two glass buttons. Each step reads the same
 * TaskUiModel, whose task must be a WaterTrackerTask. The glass buttons and swiping depend on
 * showTimer, and every click listener is set again on each bind, so it captures the task from the
 * latest bind. Before either glass callback runs, the card's root layout is closed.
 */
package app.directive2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.WaterTrackerBinding
import app.challenge.model.WaterTrackerTask
import app.common.runDelayed
import app.extensions.isNotEmpty
import app.taskcard.TaskUiModel
import com.norvolio.wannawell.R

class WaterTrackerTaskViewHolder(
    binding: WaterTrackerBinding,
    private val args: WaterTrackerTaskCardArgs
): BindingViewHolder<WaterTrackerBinding>(binding) {

    /**
     * Applies the swipe setting in bindCard; there is one helper per holder, reused across binds.
     */
    private val cardAnimator = SwipeBackgroundHelper()

    fun bind(model: TaskUiModel) {
        // The cast throws ClassCastException if the model holds another task type; bindCheckbox
        // repeats the same cast.
        val task = model.task as WaterTrackerTask
        bindTask(task)
        bindCheckbox(model)
        bindButtons(model, task)
    }

    private fun bindButtons(model: TaskUiModel, task: WaterTrackerTask) {
        bindDecreaseButton(model, task)
        bindIncreaseButton(model, task)
    }

    private fun bindDecreaseButton(model: TaskUiModel, task: WaterTrackerTask) {
        binding.decreaseWaterButton.isVisible = model.showTimer
        // Decrease is enabled only while showTimer is on and at least one glass is counted; for
        // example, 0 of 8 glasses leaves it visible but disabled.
        binding.decreaseWaterButton.isEnabled = model.showTimer && (task.currentGlass > 0)
        binding.decreaseWaterButton.setOnClickListener { view -> onDecreaseClick(task, view) }
    }

    private fun onDecreaseClick(task: WaterTrackerTask, view: View) {
        binding.root.close()
        args.onDecreaseGlassClick(task)
    }

    private fun bindIncreaseButton(model: TaskUiModel, task: WaterTrackerTask) {
        binding.increaseWaterButton.isVisible = model.showTimer
        // Increase stops at the target: 7 of 8 keeps it enabled, while 8 of 8 disables it.
        binding.increaseWaterButton.isEnabled = model.showTimer && (task.currentGlass < task.targetGlass)
        binding.increaseWaterButton.setOnClickListener { view -> onIncreaseClick(task, view) }
    }

    private fun onIncreaseClick(task: WaterTrackerTask, view: View) {
        binding.root.close()
        // Unlike decrease, the increase callback is handed to runDelayed instead of being called
        // straight after the close.
        runDelayed {
            args.onIncreaseGlassClick(task)
        }
    }

    private fun bindCard(model: TaskUiModel) {
        val layout = binding.root
        // Swiping on the root layout is turned on or off from showTimer, and the card container is
        // passed to the helper along with that flag.
        with(cardAnimator) { layout.applySwipeEnabled(model.showTimer, binding.taskWaterCardContainer) }
    }

    private fun bindCheckbox(model: TaskUiModel) {
        val task = model.task as WaterTrackerTask
        binding.taskWaterCardContainer.isChecked = task.isDone
        bindCard(model)

        binding.taskWaterCardContainer.setOnClickListener { view -> onCheckChanged(task, view) }
    }

    private fun onCheckChanged(task: WaterTrackerTask, view: View) {
        args.onTaskClick(task)
    }

    private fun bindTask(task: WaterTrackerTask) {
        binding.taskName.text = task.name
        binding.taskGoals.text = task.getDescription()
        // The goals line is hidden when the description is empty, so no blank row is left on the
        // card.
        binding.taskGoals.isVisible = isNotEmpty(task.getDescription())
        binding.taskChallengeName.text = task.parentChallenge.name
        binding.taskChallengeName.isVisible = args.showParentChallengeName

        binding.taskChallengeName.setOnClickListener { view -> onTaskNameClick(task, view) }

        binding.glassProgressView.setProgress(task.progress)

        // The format arguments are currentGlass and then targetGlass, for example 3 and 8, so the
        // resource's placeholders must take them in that order.
        binding.taskProgressText.text = binding.root.context.getString(R.string.water_tracker_task_progress, task.currentGlass, task.targetGlass)
        binding.totalWaterText.text = binding.root.context.getString(R.string.water_tracker_task_total_water, task.totalMl)
    }

    private fun onTaskNameClick(task: WaterTrackerTask, view: View) {
        args.onChallengeNameClicked(task)
    }

    companion object Factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup, args: WaterTrackerTaskCardArgs): RecyclerView.ViewHolder {
            val binding = WaterTrackerBinding.inflate(inflater, parent, false)
            return WaterTrackerTaskViewHolder(binding, args)
        }
    }
}
