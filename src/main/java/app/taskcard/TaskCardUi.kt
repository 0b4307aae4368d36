/*
 * Lets any BaseFragment wrap a TaskCardFactory in a new TaskCardFactoryDelegate.
 */
package app.taskcard

import app.bottomsheet.BaseFragment

fun BaseFragment.createTaskCard(taskCardFactory: TaskCardFactory) =
    TaskCardFactoryDelegate(taskCardFactory)
