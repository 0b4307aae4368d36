package task.card

import app.taskcard.TaskCardFactory
import com.norvolio.wannawell.ui.components.task.TaskCardCallbacks
import com.norvolio.wannawell.ui.components.task.taskCardFactory as cardFactory

/** The card factory of a screen that lists tasks of several challenges (cards name their challenge). */
fun taskCardFactory(block: TaskCardCallbacks.() -> Unit): TaskCardFactory = cardFactory(true, block)
