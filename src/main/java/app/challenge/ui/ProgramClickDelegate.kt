/*
 * Read-only delegate for any owner: the ProgramAdapter is built around the callback on first read,
 * and each read returns that one instance.
 */
package app.challenge.ui

import app.home.ui.ProgramAdapter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ProgramClickDelegate(
    private val onProgramClicked: (Any) -> Unit
) : ReadOnlyProperty<Any, ProgramAdapter> {

    private val program by lazy {
        ProgramAdapter(onProgramClicked)
    }

    override fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): ProgramAdapter = program
}
