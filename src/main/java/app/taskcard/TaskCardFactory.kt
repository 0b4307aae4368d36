/*
 * Gives each task kind a view type, creates the matching card holder and binds models to it for
 * TaskCardAdapter. It handles count-down, directive and water-tracker tasks, each with its own
 * constant, holder and args. Args come from the current TaskCardConfig when a holder is created,
 * so configure must run before the list creates holders. Holders made earlier keep their old args.
 * Directive and water-tracker args also get showParentChallengeName.
 */
package app.taskcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.challenge.model.CountDownTask
import app.challenge.model.DirectiveTask
import app.challenge.model.WaterTrackerTask
import app.directive2.AutoCountDownTaskCardArgs
import app.directive2.AutoCountDownTaskCardViewHolder
import app.directive2.DirectiveTaskCardArgs
import app.directive2.DirectiveTaskCardViewHolder
import app.directive2.WaterTrackerTaskCardArgs
import app.directive2.WaterTrackerTaskViewHolder

/**
 * showParentChallengeName is set on directive and water-tracker cards only. Count-down cards
 * ignore it.
 */
class TaskCardFactory(private val showParentChallengeName: Boolean) {
    /** Shared callbacks applied to task cards. */
    private var config: TaskCardConfig = TaskCardConfig.create()

    private fun createCardStyle(): AutoCountDownTaskCardArgs = config.buttonStyle.build()

    /**
     * copy overrides whatever the builder set for showParentChallengeName.
     */
    private fun createCardDetails(): DirectiveTaskCardArgs =
        config.titleStyle.build().copy(showParentChallengeName = showParentChallengeName)

    private fun createActions(): WaterTrackerTaskCardArgs =
        config.progressStyle.toArgs().copy(showParentChallengeName = showParentChallengeName)

    /**
     * A holder whose class does not match the task's kind is left unbound, with no error.
     */
    fun bind(holder: RecyclerView.ViewHolder, model: TaskUiModel) {
        val task = model.task
        when {
            holder is DirectiveTaskCardViewHolder && task is DirectiveTask ->
                holder.bind(model.toModel())
            holder is AutoCountDownTaskCardViewHolder && task is CountDownTask ->
                holder.bind(model.toModel())
            holder is WaterTrackerTaskViewHolder && task is WaterTrackerTask ->
                holder.bind(model.toModel())
        }
    }

    fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        // These constants must equal those in viewTypeOf and isKnownViewType. A value present in
        // one but not the others makes the adapter fail.
        return when (viewType) {
            17389 ->
                AutoCountDownTaskCardViewHolder.create(inflater, parent, createCardStyle())
            654321 ->
                DirectiveTaskCardViewHolder.create(inflater, parent, createCardDetails())
            894562 ->
                WaterTrackerTaskViewHolder.create(inflater, parent, createActions())
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    fun viewTypeOf(
        model: TaskUiModel,
    ): Int {
        // A when with no else compiles only if these branches cover every kind of task, so a new
        // kind must be added here.
        return when (model.task) {
            is CountDownTask -> 17389
            is DirectiveTask -> 654321
            is WaterTrackerTask -> 894562
        }
    }

    fun isSupportedHolder(holder: RecyclerView.ViewHolder): Boolean {
        return holder is DirectiveTaskCardViewHolder ||
                holder is AutoCountDownTaskCardViewHolder ||
                holder is WaterTrackerTaskViewHolder
    }

    /**
     * Replaces the whole config, so settings from an earlier configure call are lost.
     */
    fun configure(block: TaskCardConfig.() -> Unit) {
        val next = TaskCardConfig().apply(block)
        config = next
    }

    companion object {
        fun isKnownViewType(viewType: Int): Boolean {
            return viewType == 17389 ||
                    viewType == 654321 ||
                    viewType == 894562
        }

        /** Whether the view type is a task card's, as the My Day list asks it. */
        fun isTaskCardViewType(viewType: Int): Boolean = isKnownViewType(viewType)
    }
}

/** The card holders bind the model as it is. */
private fun TaskUiModel.toModel(): TaskUiModel = this
