package app.challenge.ui

import app.bottomsheet.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ToolbarControllerDelegate : ReadOnlyProperty<BaseFragment, ToolbarController> {
    private val toolbarController = ToolbarController()

    /** The host fragment given up front; every read sets the host again anyway. */
    constructor()

    constructor(host: BaseFragment) : this() {
        toolbarController.host = host
    }

    override fun getValue(
        thisRef: BaseFragment,
        property: KProperty<*>
    ): ToolbarController {
        // Every read re-points the host at the fragment reading it, so the shared controller
        // follows the latest reader.
        toolbarController.host = thisRef
        return toolbarController
    }
}
