/*
 * Supplies one TaskCardAdapter per delegate to a BaseFragment property. It is created on first
 * read and the same adapter is returned on every later read.
 */
package app.taskcard

import app.bottomsheet.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class TaskCardFactoryDelegate(taskCardFactory: TaskCardFactory) : ReadOnlyProperty<BaseFragment, TaskCardAdapter> {

    private val adapter by lazy {
        TaskCardAdapter(taskCardFactory)
    }

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): TaskCardAdapter {
        return adapter
    }
}
