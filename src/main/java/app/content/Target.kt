/*
 * Targets are Tier subtypes keyed by an id; create picks GroupTarget when the group flag is set,
 * else ItemTarget.
 */
package app.content

import kotlinx.parcelize.Parcelize

sealed class Target(val id: String): Tier() {
    companion object {
        fun create(id: String, isGroupTarget: Boolean): Target {
            return if (isGroupTarget) GroupTarget(id) else ItemTarget(id)
        }
    }

    @Parcelize class GroupTarget(val id2: String) : Target(id2)
    @Parcelize class ItemTarget(val id3: String) : Target(id3)

    /**
     * Prints the subclass name and id, e.g. GroupTarget(42).
     */
    override fun toString(): String {
        return "${this.javaClass.simpleName}(${this.id})"
    }
}
