/*
 * A stateless singleton whose invoke does nothing, so one shared instance serves every caller.
 */
package com.norvolio.wannawell.ui.myday

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no operation
    }
}
